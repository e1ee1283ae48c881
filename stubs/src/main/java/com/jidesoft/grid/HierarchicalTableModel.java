// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

/** The model of a HierarchicalTable: a row may have a child value, shown under the row when expanded. */
public interface HierarchicalTableModel extends TableModel {
	boolean hasChild(int row);

	boolean isHierarchical(int row);

	Object getChildValueAt(int row);

	boolean isExpandable(int row);
}
