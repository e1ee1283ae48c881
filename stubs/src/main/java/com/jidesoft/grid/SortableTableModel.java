// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another table model in a sorted order. Rows are read through that order; it
 * is worked out again whenever the wrapped model changes (or its row count no longer matches).
 */
public class SortableTableModel extends AbstractTableModel implements TableModelListener {
	protected TableModel _model;
	private int[] order = new int[0];
	private int sortedColumn = -1;
	private boolean ascending = true;

	public SortableTableModel(TableModel model) {
		_model = model;
		model.addTableModelListener(this);
		sort();
	}

	/** Sorts by that column of the wrapped model; -1 restores the wrapped model's order. */
	public void sortColumn(int column, boolean ascending) {
		this.sortedColumn = column;
		this.ascending = ascending;
		sort();
		fireTableDataChanged();
	}

	int getSortedColumn() {
		return sortedColumn;
	}

	boolean isAscending() {
		return ascending;
	}

	/** The wrapped model's row shown at this row. */
	public int getActualRowAt(int row) {
		if (order.length != _model.getRowCount()) {
			sort();
		}
		return row >= 0 && row < order.length ? order[row] : row;
	}

	/**
	 * Compares two rows (of the wrapped model) by a column for sorting: nulls first, then values
	 * that are Comparable to each other, else their strings.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int compare(int row1, int row2, int column) {
		Object a = _model.getValueAt(row1, column);
		Object b = _model.getValueAt(row2, column);
		if (a == null || b == null) {
			return a == b ? 0 : a == null ? -1 : 1;
		}
		if (a instanceof Comparable) {
			try {
				return ((Comparable) a).compareTo(b);
			} catch (ClassCastException e) {
				// not comparable to each other: compare the strings
			}
		}
		return a.toString().compareTo(b.toString());
	}

	private void sort() {
		Integer[] rows = new Integer[_model.getRowCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = i;
		}
		final int column = sortedColumn;
		if (column >= 0 && column < _model.getColumnCount()) {
			Arrays.sort(rows, (r1, r2) -> ascending ? compare(r1, r2, column) : compare(r2, r1, column));
		}
		order = new int[rows.length];
		for (int i = 0; i < rows.length; i++) {
			order[i] = rows[i];
		}
	}

	public void tableChanged(TableModelEvent e) {
		sort();
		if (sortedColumn < 0 || e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
		} else {
			fireTableDataChanged();
		}
	}

	public int getRowCount() {
		return _model.getRowCount();
	}

	public int getColumnCount() {
		return _model.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return _model.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return _model.getColumnClass(column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return _model.isCellEditable(getActualRowAt(row), column);
	}

	public Object getValueAt(int row, int column) {
		return _model.getValueAt(getActualRowAt(row), column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		_model.setValueAt(value, getActualRowAt(row), column);
	}
}
