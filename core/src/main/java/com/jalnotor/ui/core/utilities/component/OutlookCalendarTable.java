/*
 * Shows a one-column hierarchical table whose rows are CSOutlookDataFile objects. Each expanded
 * child, built by the component factory DataFileListPanelFactory, is a DataFileListPanel holding a
 * two-column table of that file's calendars: an enabled check box and the name. Checking a box
 * writes the calendar's enabled flag, but a disabled folder at the same row index locks that box.
 * After each check change the table tells its OutlookPage valid or invalid through fireEvent, and
 * in SINGLE check mode every calendar of every file is unchecked first. The child model sorts a
 * file's calendars and folders by name when it is made.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.util.CSOutlookDataFile;
import com.jalnotor.core.util.CSOutlookFolder;
import com.jalnotor.ui.core.wizards.common.OutlookPage;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.BooleanCheckBoxCellEditor;
import com.jidesoft.grid.BooleanCheckBoxCellRenderer;
import com.jidesoft.grid.ContextSensitiveTableModel;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableModel;
import com.jidesoft.grid.SortableTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * The Outlook data files of a page, each row expanded to the file's calendars with their check boxes.
 * 
 */
public class OutlookCalendarTable extends HierarchicalTable {

	private static final long serialVersionUID = 1L;

	/**
	 * Supplies the check mode and receives the valid and invalid events.
	 */
	OutlookPage outlookPage;
	/**
	 * The same list the top model holds, read to clear or scan every calendar across all files.
	 */
	List<CSOutlookDataFile> outlookDataFiles;

	public OutlookCalendarTable(OutlookPage outlookPage, List<CSOutlookDataFile> outlookDataFiles) {
		super(new OutlookTableModel(outlookDataFiles));
		this.outlookPage = outlookPage;
		this.outlookDataFiles = outlookDataFiles;
		setComponentFactory(new DataFileListPanelFactory(this));
		// Each data file is opened so its calendars show from the start.
		expandAllRows();
	}

	/**
	 * @return whether a calendar of the data files is checked
	 */
	public boolean anyCalendarsSelected() {
		// Returns as soon as one enabled calendar is found; with no files or no calendars the
		// answer is false.
		for (CSOutlookDataFile dataFile : outlookDataFiles) {
			for (CCalendar calendar : dataFile.getOutlookCalendars()) {
				if (calendar.isEnabled()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The panel under a data file's row: the table of its calendars.
	 */
	static class DataFileListPanel extends JPanel {

		DataFileListPanel(OutlookCalendarTable table, CSOutlookDataFile dataFile, OutlookCalendarTable calendarTable) {
			super(new BorderLayout());
			// DataFileListTable is an inner class of OutlookCalendarTable, so it is made through a
			// table instance to reach outlookPage and outlookDataFiles.
			add(table.new DataFileListTable(dataFile, calendarTable));
		}
	}

	/**
	 * A data file's calendars: a check box and the name of each.
	 */
	class DataFileListTable extends SortableTable {

		CSOutlookDataFile dataFile;
		OutlookCalendarTable calendarTable;

		DataFileListTable(CSOutlookDataFile dataFile, OutlookCalendarTable calendarTable) {
			this.dataFile = dataFile;
			this.calendarTable = calendarTable;
			// The model sorts the file's lists when it is made, so rows come out in name order.
			setModel(new OutlookListTableModel(dataFile));
			// Column 0's renderer disables the boxes whose folder is disabled, and a 24-pixel
			// limit keeps that column to the box's width.
			getColumnModel().getColumn(0).setCellRenderer(new CalendarCheckBoxCellRenderer());
			getColumnModel().getColumn(0).setMaxWidth(24);
		}

		// table model for the child tables connected to the parent tables
		class OutlookListTableModel extends AbstractTableModel implements ContextSensitiveTableModel {

			private static final long serialVersionUID = 1L;

			private CSOutlookDataFile dataFile;

			/**
			 * Sorts the data file's own lists in place, so the new order is what every holder of
			 * those lists sees. Calendars and folders are sorted separately by name, so row n of
			 * both stays on the same source when each folder is named after its calendar.
			 */
			public OutlookListTableModel(CSOutlookDataFile dataFile) {
				Collections.sort(dataFile.getOutlookCalendars(),
						new CalendarComparator());

				Collections.sort(dataFile.getOutlookFolders(), new OutlookComparator());

				this.dataFile = dataFile;
			}

			public ConverterContext getConverterContextAt(int row, int column) {
				return null;
			}

			public EditorContext getEditorContextAt(int row, int column) {
				switch (column) {
				case 0:
					// Column 0 gets the check box editor context; the name column gets none.
					return BooleanCheckBoxCellEditor.CONTEXT;
				}
				return null;
			}

			public Class<?> getCellClassAt(int row, int column) {
				return getColumnClass(column);
			}

			@Override
			public int getRowCount() {
				// A null data file gives no rows.
				if (dataFile == null) {
					return 0;
				}

				return dataFile.getOutlookCalendars().size();
			}

			@Override
			public int getColumnCount() {
				return 2;
			}

			@Override
			public String getColumnName(int col) {
				return "";
			}

			@Override
			public Class<?> getColumnClass(int col) {
				switch (col) {
				case 0:
					return Boolean.class;
				case 1:
					return CCalendar.class;
				}
				return null;
			}

			@Override
			public boolean isCellEditable(int row, int col) {
				if (col == 0) {
					// The box is editable only where the folder at the same row index is enabled;
					// the name column is never editable.
					CSOutlookFolder folder = dataFile.getOutlookFolders().get(row);
					if (folder.isEnabled()) {
						return true;
					}
				}
				return false;
			}

			@Override
			public Object getValueAt(int row, int col) {

				// get the calendar
				CCalendar calendar = dataFile.getOutlookCalendars().get(row);

				// switch on the column
				switch (col) {
				case 0:
					// The flag is wrapped as a Boolean to match column 0's class.
					return new Boolean(calendar.isEnabled());
				case 1:
					return calendar.getName();
				}
				return null;
			}

			@Override
			public void setValueAt(Object value, int row, int col) {

				// get the calendar
				CCalendar calendar = dataFile.getOutlookCalendars().get(row);

				// switch on the column
				switch (col) {
				case 0:
					// The folder is checked again here because setValueAt can be reached without
					// isCellEditable.
					CSOutlookFolder folder = dataFile.getOutlookFolders().get(row);
					if (!folder.isEnabled()) {
						return;
					}

					// single check values
					if (OutlookCalendarTable.this.outlookPage.chkMode
							.equals(OutlookPage.CheckMode.SINGLE)) {
						// In SINGLE mode every calendar in every file is unchecked before the new
						// value is set. If A is checked and the user checks B, A is cleared, B is
						// set and valid fires; unchecking B leaves nothing checked and fires
						// invalid. Inside the loop, dataFile names the loop's file, not the field.
						for (CSOutlookDataFile dataFile : OutlookCalendarTable.this.outlookDataFiles) {
							for (CCalendar cal : dataFile.getOutlookCalendars()) {
								cal.setEnabled(false);
							}
						}
					}

					// revalidate for the folders
					calendarTable.revalidate();
					// The outer table is redrawn so boxes in other files that were cleared above
					// show their new state.
					calendarTable.repaint();

					Boolean enabled = (Boolean) value;
					// The flag is written only when it differs.
					if (calendar.isEnabled() != enabled.booleanValue()) {
						calendar.setEnabled(enabled);
					}

					// any calendars enabled?
					if (calendar.isEnabled()) {
						// valid fires after any check. After an uncheck, invalid fires only when
						// no calendar anywhere is still checked, so unchecking one of two checked
						// calendars in MULTIPLE mode fires nothing.
						OutlookCalendarTable.this.outlookPage.fireEvent("valid");
					} else {
						if (!OutlookCalendarTable.this.anyCalendarsSelected()) {
							OutlookCalendarTable.this.outlookPage.fireEvent("invalid");
						}
					}
					break;
				case 1:
					// Column 1 takes a String, and a name equal to the current one leaves the
					// calendar untouched.
					String name = (String) value;
					if (!name.equals(calendar.getName())) {
						calendar.setName(name);
					}
					break;
				}
			}

			@Override
			public void addTableModelListener(TableModelListener listener) {
				// These overrides only forward to AbstractTableModel's listener list.
				super.addTableModelListener(listener);
			}

			@Override
			public void removeTableModelListener(TableModelListener listener) {
				super.removeTableModelListener(listener);
			}

		}

		class CalendarCheckBoxCellRenderer extends BooleanCheckBoxCellRenderer {

			private static final long serialVersionUID = 1L;

			@Override
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {

				// Focus is passed as false, so a check box cell never draws a focus mark.
				Component c = super.getTableCellRendererComponent(table, value,
						isSelected, false, row, column);
				// The box is drawn disabled when the folder at the same row is disabled, matching
				// isCellEditable.
				c.setEnabled(dataFile.getOutlookFolders().get(row).isEnabled());

				return c;
			}

		}
	}

	// Table model for the outlook calendars
	static class OutlookTableModel extends AbstractTableModel implements
			HierarchicalTableModel {

		private static final long serialVersionUID = 1L;

		/**
		 * Nothing in the model changes it, so the top table has one column.
		 */
		private int columnCount = 1;

		private List<CSOutlookDataFile> dataFiles = new ArrayList<CSOutlookDataFile>();

		// constructor
		public OutlookTableModel(List<CSOutlookDataFile> dataFiles) {
			// Keeps the given list itself, the same list OutlookCalendarTable stores, so both read
			// one list; the empty list made at the field is replaced.
			this.dataFiles = dataFiles;
		}

		// set the model
		public void setModel(List<CSOutlookDataFile> dataFiles) {
			this.dataFiles.clear();
			this.dataFiles = dataFiles;
		}

		// remove a data file
		public void removeItem(CSOutlookDataFile outlookDataFile) {
			// Removes the first entry equal to the file, and fires no model event.
			dataFiles.remove(outlookDataFile);
		}

		// get the model
		public List<CSOutlookDataFile> getModel() {
			// Returns the live list, so changes made through it change the rows directly.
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
				// Out-of-range rows give null; in range, the cell is the data file object itself.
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
			// The row's child value is its data file; an index past the end throws.
			return dataFiles.get(row);
		}

		public boolean isCellEditable(int row) {
			return false;
		}

		/**
		 * Every row reports a child and is expandable, which lets expandAllRows open them all.
		 */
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
}
