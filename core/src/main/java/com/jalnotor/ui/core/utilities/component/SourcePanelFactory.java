/*
 * Builds the expanded detail panel for a sync-source row of a hierarchical table, choosing the
 * panel class from the source's calendar type. Each panel is an inner class of the given
 * CSSyncSourceTable, so it is created on that table instance. The GooglePanel, HubPanel and
 * ThirtyBoxesPanel variants also receive the table's action listener. A type not matched yields
 * null, and destroying a child component does nothing.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableComponentFactory;

import java.awt.Component;

class SourcePanelFactory implements HierarchicalTableComponentFactory {

	final CSSyncSourceTable sourceTable;
	
	SourcePanelFactory(CSSyncSourceTable sourceTable) {
		this.sourceTable = sourceTable;
	}

	public Component createChildComponent(HierarchicalTable table, Object value, int row) {
		
		// The value must be a SyncSource; anything else throws ClassCastException.
		SyncSource source = (SyncSource) value;
		if(CalendarType.GOOGLE.equals(source.getCalendarType())) {
			CSSyncSourceTable.GooglePanel gPanel = sourceTable.new GooglePanel(source);
			gPanel.addActionListeners(sourceTable.getActionListener());
			return gPanel;
		} else if(CalendarType.OUTLOOK.equals(source.getCalendarType())) {
			return sourceTable.new OutlookPanel(source);
		} else if(CalendarType.APPLE_ICAL.equals(source.getCalendarType())) {
			return sourceTable.new AppleICalPanel(source);
		} else if(CalendarType.HUB.equals(source.getCalendarType())) {
			CSSyncSourceTable.HubPanel panel = sourceTable.new HubPanel(source);
			panel.addActionListeners(sourceTable.getActionListener());
			return panel;
		} else if(CalendarType.ICAL.equals(source.getCalendarType())) {
			return sourceTable.new ICalPanel(source);
		} else if(CalendarType.THIRTY_BOXES.equals(source.getCalendarType())) {
			CSSyncSourceTable.ThirtyBoxesPanel panel = sourceTable.new ThirtyBoxesPanel(source);
			panel.addActionListeners(sourceTable.getActionListener());
			return panel;
		}
	
		return null;
	}

	public void destroyChildComponent(HierarchicalTable table, Component component, int row) {}
}
