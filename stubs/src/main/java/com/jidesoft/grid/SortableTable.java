// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * A table whose model is always a SortableTableModel (any other model given is wrapped in one).
 * Clicking a column header sorts by that column; clicking it again reverses the order.
 */
public class SortableTable extends ContextTable {
	public SortableTable() {
		sortOnHeaderClicks();
	}

	public SortableTable(TableModel model) {
		super(model);
		sortOnHeaderClicks();
	}

	private void sortOnHeaderClicks() {
		getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int column = getTableHeader().columnAtPoint(e.getPoint());
				if (SwingUtilities.isLeftMouseButton(e) && column >= 0) {
					SortableTableModel m = (SortableTableModel) getModel();
					column = convertColumnIndexToModel(column);
					sortColumn(column, m.getSortedColumn() != column || !m.isAscending());
				}
			}
		});
	}

	@Override
	public void setModel(TableModel model) {
		super.setModel(model instanceof SortableTableModel ? model : new SortableTableModel(model));
	}

	/** The row of the wrapped model shown at this view row. */
	public int getActualRowAt(int row) {
		return ((SortableTableModel) getModel()).getActualRowAt(convertRowIndexToModel(row));
	}

	/** Sorts by that (model) column, or restores the model's order for -1. */
	public void sortColumn(int column, boolean ascending) {
		((SortableTableModel) getModel()).sortColumn(column, ascending);
	}
}
