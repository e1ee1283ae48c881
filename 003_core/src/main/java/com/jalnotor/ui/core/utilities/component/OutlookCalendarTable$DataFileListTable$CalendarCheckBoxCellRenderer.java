package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.util.CSOutlookFolder;
import com.jidesoft.grid.BooleanCheckBoxCellRenderer;

import java.awt.Component;

import javax.swing.JTable;

class CalendarCheckBoxCellRenderer extends BooleanCheckBoxCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		Component c = super.getTableCellRendererComponent(table, value,
				isSelected, false, row, column);
		c
				.setEnabled(((CSOutlookFolder) OutlookCalendarTable.DataFileListTable.this.dataFile
						.getOutlookFolders().get(row)).isEnabled());

		return c;
	}

}
