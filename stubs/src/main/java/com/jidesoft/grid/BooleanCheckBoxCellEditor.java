// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/** Edits a Boolean cell with a check box: one click toggles it and ends the edit. */
public class BooleanCheckBoxCellEditor extends DefaultCellEditor {
	/** The editor context under which tables use this editor (see ContextSensitiveTableModel). */
	public static final EditorContext CONTEXT = new EditorContext("BooleanCheckBoxCellEditor");

	public BooleanCheckBoxCellEditor() {
		super(new JCheckBox());
		((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
	}
}
