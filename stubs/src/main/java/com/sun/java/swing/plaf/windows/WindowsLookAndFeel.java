// Stand-in for the JDK's Windows look and feel, which Linux JDKs lack: jide-oss checks for it when painting StyledLabels.
package com.sun.java.swing.plaf.windows;

public abstract class WindowsLookAndFeel extends javax.swing.LookAndFeel {
	public static boolean isMnemonicHidden() {
		return false;
	}
}
