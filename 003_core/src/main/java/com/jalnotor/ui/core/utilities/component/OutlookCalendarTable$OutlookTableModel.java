package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.util.CSOutlookDataFile;
import com.jidesoft.grid.HierarchicalTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

// Table model for the outlook calendars
class OutlookTableModel extends AbstractTableModel implements
		HierarchicalTableModel {

	private static final long serialVersionUID = 1L;

	private int columnCount = 1;

	private List<CSOutlookDataFile> dataFiles = new ArrayList<CSOutlookDataFile>();

	// constructor
	public OutlookTableModel(List<CSOutlookDataFile> dataFiles) {
		this.dataFiles = dataFiles;
	}

	// set the model
	public void setModel(List<CSOutlookDataFile> dataFiles) {
		this.dataFiles.clear();
		this.dataFiles = dataFiles;
	}

	// remove a data file
	public void removeItem(CSOutlookDataFile outlookDataFile) {
		dataFiles.remove(outlookDataFile);
	}

	// get the model
	public List<CSOutlookDataFile> getModel() {
		return dataFiles;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getRowCount() {
		return dataFiles.size();
	}

	@Override
	public Object getValueAt(int row, int col) {

		// check that we are not out of bounds
		if (row < dataFiles.size()) {
			CSOutlookDataFile dataFile = dataFiles.get(row);
			switch (col) {
			case 0:
				return dataFile;
			case 1:
				return dataFile;
			}
		}
		return null;
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return "Column";
		}
		return "";
	}

	public Object getChildValueAt(int row) {
		return dataFiles.get(row);
	}

	public boolean isCellEditable(int row) {
		return false;
	}

	public boolean hasChild(int row) {
		return true;
	}

	public boolean isExpandable(int row) {
		return true;
	}

	public boolean isHierarchical(int row) {
		return false;
	}

}
