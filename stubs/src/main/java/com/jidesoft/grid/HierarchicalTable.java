// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A table whose expanded rows show, under the row's cells, the component that the component
 * factory makes for the row's child value (HierarchicalTableModel.getChildValueAt). The child is
 * a child component of the table, as wide as the table; the row grows by its preferred height.
 * Inserted and deleted rows keep the other rows' children; a change of all rows (or of the
 * model or its columns) collapses every row.
 */
public class HierarchicalTable extends ContextTable {
	private final TreeMap<Integer, Component> children = new TreeMap<Integer, Component>();
	private HierarchicalTableComponentFactory componentFactory;

	public HierarchicalTable() {
	}

	public HierarchicalTable(TableModel model) {
		super(model);
	}

	public HierarchicalTableComponentFactory getComponentFactory() {
		return componentFactory;
	}

	public void setComponentFactory(HierarchicalTableComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}

	public boolean isExpanded(int row) {
		return children.containsKey(row);
	}

	/** Shows the row's child component, if the model says the row has a child and the factory makes one. */
	public void expandRow(int row) {
		TableModel m = getModel();
		if (isExpanded(row) || componentFactory == null || !(m instanceof HierarchicalTableModel) || row < 0
				|| row >= getRowCount() || !((HierarchicalTableModel) m).hasChild(row)) {
			return;
		}
		Component child = componentFactory.createChildComponent(this, ((HierarchicalTableModel) m).getChildValueAt(row), row);
		if (child != null) {
			children.put(row, child);
			add(child);
			placeChildren();
			revalidate();
			repaint();
		}
	}

	public void collapseRow(int row) {
		Component child = children.remove(row);
		if (child != null) {
			discard(row, child);
			if (row < getRowCount()) {
				setRowHeight(row, getRowHeight());
			}
			revalidate();
			repaint();
		}
	}

	public void expandAllRows() {
		for (int row = 0; row < getRowCount(); row++) {
			expandRow(row);
		}
	}

	private void discard(int row, Component child) {
		remove(child);
		if (componentFactory != null) {
			componentFactory.destroyChildComponent(this, child, row);
		}
	}

	/** Grows each expanded row by its child's preferred height and puts the child there. */
	private void placeChildren() {
		for (Map.Entry<Integer, Component> e : children.entrySet()) {
			int row = e.getKey();
			int height = e.getValue().getPreferredSize().height;
			if (getRowHeight(row) != getRowHeight() + height) {
				setRowHeight(row, getRowHeight() + height);
			}
			Rectangle cell = super.getCellRect(row, 0, true);
			e.getValue().setBounds(0, cell.y + getRowHeight(), getWidth(), height);
		}
	}

	@Override
	public void doLayout() {
		super.doLayout();
		placeChildren();
	}

	/** An expanded row's cells keep the top of the row; the child fills the rest. */
	@Override
	public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
		Rectangle r = super.getCellRect(row, column, includeSpacing);
		if (children != null && children.containsKey(row)) {
			r.height = Math.max(0, r.height - (getRowHeight(row) - getRowHeight()));
		}
		return r;
	}

	/** The table's UI measures the table by the last row's cell rectangle: add its child. */
	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		int last = getRowCount() - 1;
		if (!isPreferredSizeSet() && isExpanded(last)) {
			d.height += getRowHeight(last) - getRowHeight();
		}
		return d;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int first = e.getFirstRow(), n = e.getLastRow() - first + 1, type = e.getType();
		if (children != null && (type != TableModelEvent.UPDATE || first == TableModelEvent.HEADER_ROW
				|| e.getLastRow() == Integer.MAX_VALUE)) {
			Map<Integer, Component> old = new TreeMap<Integer, Component>(children);
			children.clear();
			for (Map.Entry<Integer, Component> c : old.entrySet()) {
				int row = c.getKey();
				if (type == TableModelEvent.UPDATE || type == TableModelEvent.DELETE && row >= first && row < first + n) {
					discard(row, c.getValue());
				} else {
					children.put(row < first ? row : type == TableModelEvent.INSERT ? row + n : row - n, c.getValue());
				}
			}
		}
		super.tableChanged(e);
	}
}
