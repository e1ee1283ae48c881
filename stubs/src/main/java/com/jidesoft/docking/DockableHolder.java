// Stand-in for JIDE Software's commercial docking framework: only the members Jalnotor Connect calls.
package com.jidesoft.docking;

/** A window whose frames a docking manager arranges. */
public interface DockableHolder {
	DockingManager getDockingManager();
}
