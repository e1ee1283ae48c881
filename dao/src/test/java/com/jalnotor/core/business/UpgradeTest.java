/*
 * Loads a database of an older layout from a script, runs the upgrade and checks how calendars,
 * sync sources, tags, events, recurrences and people's details were carried over. It then marks
 * one calendar deleted and upgrades again, checking that converted rows stay as they were while
 * the deleted calendar's data goes.
 */
package com.jalnotor.core.business;

import static org.junit.Assert.assertEquals;

import com.jalnotor.core.dao.CalendarDAO;
import com.jalnotor.core.license.ProductVersion;
import com.jalnotor.core.model.calendar.CCalendar;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;

/**
 * An old database is carried up to the current version, once.
 */
public class UpgradeTest extends UpgradeTestSupport {

	static {
		// Superclass static blocks run first, so the database URL from DAOTestSupport is already
		// set when this script runs, once for the class.
		try (Scanner scanner = new Scanner(UpgradeTest.class.getResourceAsStream("/old-database.sql"), StandardCharsets.UTF_8.name())) {
			// A statement ends at a semicolon followed only by whitespace up to a line break, so a
			// semicolon inside a line does not split; lines starting with -- are blanked before
			// each statement runs.
			sql(scanner.useDelimiter(";\\s*\\n").tokens().map(s -> s.replaceAll("(?m)^--.*$", "")).toArray(String[]::new));
		}
	}

	@Test
	public void oldDatabaseIsUpgradedOnce() throws IOException {
		BUpgrade.getInstance().upgrade(ProductVersion.CONNECT);

		assertEquals(Arrays.asList("2.1.3"), sql("SELECT VALUE FROM Configuration WHERE NAME = 'version'"));
		// calendars of the calendar groups keep their ids, a virtual group becomes one calendar
		assertEquals(Arrays.asList("1|Work Calendar|1|false", "2|home|2|true", "3|team-a|7|false", "4|team-b|7|false", "5|team-c|8|false"),
				sql("SELECT s.syncsource_id, s.name, s.calendar_id, c.featured FROM SyncSource s JOIN JalnotorCalendar c ON s.calendar_id = c.calendar_id ORDER BY 1"));
		// DISTINCT folds every converted row into one pair: sync type 0 and a calendar not marked
		// deleted.
		assertEquals(Arrays.asList("0|0"), sql("SELECT DISTINCT sync_type, CAST(deleted AS INT) FROM SyncSource s JOIN JalnotorCalendar c ON s.calendar_id = c.calendar_id"));
		assertEquals(Arrays.asList("1|Business", "2|My Calendars", "5|My Calendars", "7|Business", "8|Business"),
				sql("SELECT ct.calendar_id, t.tag_term FROM Calendar_Tags ct JOIN Tags t ON ct.tag_id = t.tag_id ORDER BY 1"));
		assertEquals(Arrays.asList("100|1|1|5", "101|3|7|null", "102|2|2|null"),
				sql("SELECT e.event_id, es.syncsource_id, e.calendar_id, e.location_id FROM Event e JOIN Event_SyncSource es ON e.event_id = es.event_id ORDER BY 1"));
		assertEquals(Arrays.asList("holiday|false"), sql("SELECT filter_term, enabled FROM Filter"));
		assertEquals(Arrays.asList("facebook|true", "family|false"), sql("SELECT tag_term, facebook_tag FROM Tags WHERE tag_id < 3 ORDER BY tag_id"));
		// start_day_of_year takes the month*100+day form that Recurrence.commit writes: March 15
		// gives 3*100+15 = 315.
		assertEquals(Arrays.asList("100|FREQ=WEEKLY;UNTIL=20091231T000000Z;BYDAY=SU|WEEKLY|315"),
				sql("SELECT recurrence_id, recurrence, frequency, start_day_of_year FROM Recurrence"));
		assertEquals(Arrays.asList("100"), sql("SELECT timespace_id FROM TimeSpace"));
		assertEquals(Arrays.asList("1|555", "3|777"), sql("SELECT phone_number_id, phone_number FROM Phone_Number ORDER BY 1"));
		assertEquals(Arrays.asList("2|1"), sql("SELECT type, status FROM Event_Attendee"));

		CalendarDAO calendarDAO = bean("calendarDAO");
		CCalendar home = calendarDAO.load(2);
		home.setDeleted(true);
		calendarDAO.save(home);
		// The second run is expected to drop calendar 2 with its sync source and event 102, while
		// the attendee row stays unchanged.
		BUpgrade.getInstance().upgrade(ProductVersion.CONNECT);

		assertEquals(Arrays.asList("2|1"), sql("SELECT type, status FROM Event_Attendee"));
		assertEquals(Arrays.asList("1", "5", "7", "8"), sql("SELECT calendar_id FROM JalnotorCalendar ORDER BY 1"));
		assertEquals(Arrays.asList("100", "101"), sql("SELECT event_id FROM Event ORDER BY 1"));
		assertEquals(Arrays.asList("1", "3", "4", "5"), sql("SELECT syncsource_id FROM SyncSource ORDER BY 1"));
	}
}
