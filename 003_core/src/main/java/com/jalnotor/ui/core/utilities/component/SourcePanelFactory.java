package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableComponentFactory;

import java.awt.Component;

class CSSyncSourceTableClosure implements HierarchicalTableComponentFactory {

	final CSSyncSourceTable outer;
	
	CSSyncSourceTableClosure(CSSyncSourceTable table) {
		outer = table;
	}

	public Component createChildComponent(HierarchicalTable table, Object value, int row) {
		
		SyncSource source = (SyncSource) value;
		if(CalendarType.GOOGLE.equals(source.getCalendarType())) {
			CSSyncSourceTable.GooglePanel gPanel = outer.new GooglePanel(source);
			gPanel.addActionListeners(CSSyncSourceTable._access$100(outer));
			return gPanel;
		} else if(CalendarType.OUTLOOK.equals(source.getCalendarType())) {
			return outer.new OutlookPanel(source);
		} else if(CalendarType.APPLE_ICAL.equals(source.getCalendarType())) {
			return outer.new AppleICalPanel(source);
		} else if(CalendarType.HUB.equals(source.getCalendarType())) {
			CSSyncSourceTable.HubPanel panel = outer.new HubPanel(source);
			panel.addActionListeners(CSSyncSourceTable._access$100(outer));
			return panel;
		} else if(CalendarType.ICAL.equals(source.getCalendarType())) {
			return outer.new ICalPanel(source);
		} else if(CalendarType.THIRTY_BOXES.equals(source.getCalendarType())) {
			CSSyncSourceTable.ThirtyBoxesPanel panel = outer.new ThirtyBoxesPanel(source);
			panel.addActionListeners(CSSyncSourceTable._access$100(outer));
			return panel;
		}
	
		return null;
	}

	public void destroyChildComponent(HierarchicalTable table, Component component, int row) {}
}
