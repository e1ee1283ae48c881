package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.calendar.AbstractSyncSource;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jidesoft.grid.HierarchicalTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class SyncSourceTableModel extends AbstractTableModel implements HierarchicalTableModel {

	private static final long serialVersionUID = 1L;
	private int columnCount = 1;
	private List<AbstractSyncSource> sources;

	public SyncSourceTableModel(List<AbstractSyncSource> sources) {
		super();
		this.sources = new ArrayList<AbstractSyncSource>();
		for (AbstractSyncSource src : sources) {
			if(!src.getCalendarType().equals(CalendarType.LOCAL)) {
				this.sources.add(src);
			}
		}
	}

	public void setModel(List<AbstractSyncSource> sources) {
		this.sources.clear();
		for (AbstractSyncSource src : sources) {
			if(!src.getCalendarType().equals(CalendarType.LOCAL)) {
				this.sources.add(src);
			}
		}
	}
	
	public void removeItem(SyncSource source) {
		this.sources.remove(source);
	}
	
	public List<AbstractSyncSource> getModel() {
		return sources;
	}
	
	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public int getRowCount() {
		return sources.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		if (rowIndex < sources.size()) {
			AbstractSyncSource source = sources.get(rowIndex);
			switch (columnIndex) {
			case 0:
				return source;
			case 1:
				return source;
			}
		}

		return null;
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "Column";
		}
		return "";
	}

	public Object getChildValueAt(int row) {
		return sources.get(row);
	}

	public boolean hasChild(int row) {
		return true;
	}

	public boolean isHierarchical(int row) {
		return false;
	}

	public boolean isExpandable(int row) {
		return true;
	}

	public boolean isCellEditable(int row) {
		return false;
	}
}
