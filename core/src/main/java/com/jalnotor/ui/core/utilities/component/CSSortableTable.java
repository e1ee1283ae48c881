/*
 * Sortable table in the default application font. Both the model constructor and setModel wrap the
 * given model in a sortable model that compares string cells ignoring case and leading or trailing
 * spaces.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.ui.core.utilities.CSFont;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class CSSortableTable extends SortableTable {

	private static final long serialVersionUID = 1L;

	public CSSortableTable() {
		super();
		this.setFont(CSFont.Default.font());
	}
	
	public CSSortableTable(final AbstractTableModel model) {
		super(createCaseInsensitiveSortableModel(model));
		this.setFont(CSFont.Default.font());
	}
	
	private static SortableTableModel createCaseInsensitiveSortableModel(final TableModel model) {
		return new SortableTableModel(model) {
			
			private static final long serialVersionUID = 1L;

            @Override
            public int compare(int row1, int row2, int col) {
                Object data1 = _model.getValueAt(row1, col);
                Object data2 = _model.getValueAt(row2, col);
            	// Applies only when both cells are strings: " Apple" and "apple" compare equal,
            	// and "b" sorts after "A". Any other pair, including a null or mixed types, falls
            	// back to the base comparison.
            	if(data1 instanceof String && data2 instanceof String) {
					String s1 = (String) _model.getValueAt(row1, col);
					String s2 = (String) _model.getValueAt(row2, col);
					return s1.trim().toLowerCase().compareTo(s2.trim().toLowerCase());
            	}

            	return super.compare(row1, row2, col);
            }	

		};
	}
	
	@Override
	public void setModel(final TableModel model) {
		super.setModel(createCaseInsensitiveSortableModel(model));
	}	
}
