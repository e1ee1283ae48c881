// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The JTable under SortableTable and HierarchicalTable. When the model (or the model a
 * SortableTableModel wraps) is a ContextSensitiveTableModel, a cell whose editor context is
 * BooleanCheckBoxCellEditor.CONTEXT gets a check box editor and renderer, unless its column has its own.
 */
abstract class ContextTable extends JTable {
	private TableCellEditor checkBoxEditor;
	private TableCellRenderer checkBoxRenderer;

	ContextTable() {
	}

	ContextTable(TableModel model) {
		super(model);
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		if (getColumnModel().getColumn(column).getCellEditor() == null && isCheckBox(row, column)) {
			if (checkBoxEditor == null) {
				checkBoxEditor = new BooleanCheckBoxCellEditor();
			}
			return checkBoxEditor;
		}
		return super.getCellEditor(row, column);
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		if (getColumnModel().getColumn(column).getCellRenderer() == null && isCheckBox(row, column)) {
			if (checkBoxRenderer == null) {
				checkBoxRenderer = new BooleanCheckBoxCellRenderer();
			}
			return checkBoxRenderer;
		}
		return super.getCellRenderer(row, column);
	}

	private boolean isCheckBox(int row, int column) {
		TableModel m = getModel();
		int r = convertRowIndexToModel(row);
		if (m instanceof SortableTableModel) {
			r = ((SortableTableModel) m).getActualRowAt(r);
			m = ((SortableTableModel) m)._model;
		}
		return m instanceof ContextSensitiveTableModel && r >= 0 && r < m.getRowCount() && BooleanCheckBoxCellEditor.CONTEXT
				.equals(((ContextSensitiveTableModel) m).getEditorContextAt(r, convertColumnIndexToModel(column)));
	}
}
