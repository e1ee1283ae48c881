/*
 * Starts the program on an HSQLDB file database in a fresh temporary directory, runs its shutdown
 * hook by hand, and then checks the written script file.
 */
package com.jalnotor.UI;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The program's end on a file database of its own.
 */
public class JalnotorConnectEndTest {

	private static final File DIRECTORY = new File(System.getProperty("java.io.tmpdir"), "jalnotor-end" + System.nanoTime());

	static {
		System.setProperty("jalnotor.db.url", "jdbc:hsqldb:file:" + DIRECTORY + "/db");
	}

	@Test
	public void endingTheProgramLeavesAllItsChangesInTheDatabaseFiles() throws Exception {
		JalnotorConnect.main(new String[0]);
		// Drains the Swing event queue first.
		SwingUtilities.invokeAndWait(() -> { });

		// Removing the hook proves that main registered it, and keeps it from running a second
		// time at JVM exit.
		assertTrue(Runtime.getRuntime().removeShutdownHook(JalnotorConnect.SHUTDOWN));
		JalnotorConnect.SHUTDOWN.run();

		String script = new String(Files.readAllBytes(new File(DIRECTORY, "db.script").toPath()), "UTF-8");
		assertTrue(script.contains("'version','2.1.3'"));
	}
}
