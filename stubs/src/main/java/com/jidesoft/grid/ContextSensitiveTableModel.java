// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

import javax.swing.table.TableModel;

/** A table model that tells, cell by cell, how to show and edit the value (null: the column's default). */
public interface ContextSensitiveTableModel extends TableModel {
	ConverterContext getConverterContextAt(int row, int column);

	EditorContext getEditorContextAt(int row, int column);

	Class<?> getCellClassAt(int row, int column);
}
