package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.util.CSOutlookDataFile;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableComponentFactory;

import java.awt.Component;

/**
 * This is a factory which creates components to the table
 * 
 */
class DataFileListPanelFactory implements HierarchicalTableComponentFactory {

	final OutlookCalendarTable calendarTable;

	DataFileListPanelFactory(OutlookCalendarTable calendarTable) {
		this.calendarTable = calendarTable;
	}

	public void destroyChildComponent(HierarchicalTable table, Component component,
			int row) {
	}

	public Component createChildComponent(HierarchicalTable table,
			Object value, int row) {

		// cast the calendar file
		CSOutlookDataFile dataFile = (CSOutlookDataFile) value;

		// Every file is marked enabled when its child table is made. calendarTable is passed
		// twice: once as the owner of the inner class, once as the table to refresh.
		dataFile.setEnabled(true);

		// create the child table
		return new OutlookCalendarTable.DataFileListPanel(calendarTable, dataFile,
				calendarTable);

	}

}
