// Stand-in for JIDE Software's commercial action framework: only the members Jalnotor Connect calls.
package com.jidesoft.action;

import javax.swing.JToolBar;

/** A fixed (not floatable) tool bar; it lays out its items with whatever layout and constraints it is given. */
public class CommandBar extends JToolBar {
	public CommandBar() {
		setFloatable(false);
		setRollover(true);
	}
}
