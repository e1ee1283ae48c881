/*
 * Shows sync sources in a one-column hierarchical table, where the model drops LOCAL sources and
 * every row is expandable. Each row shows its source's name, and under it sits a panel made by the
 * component factory SourcePanelFactory. SourcePanel shows the name, type and last synchronization,
 * and AccountPanel adds the account login and a button whose ACCOUNTS command reaches the listener
 * stored by addActionListener. Setting that listener collapses and re-expands every row.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.core.model.calendar.AbstractSyncSource;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableModel;

import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The sync sources, except the local ones, each row expanded to the panel of its source's type.
 * 
 */
public class CSSyncSourceTable extends HierarchicalTable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until addActionListener is called.
	 */
	private ActionListener listener;

	public CSSyncSourceTable(List<AbstractSyncSource> sources) {
		super(new SyncSourceTableModel(sources));
		setComponentFactory(new SourcePanelFactory(this));
		// Cells hold the source objects themselves (see getValueAt), so this renderer shows each
		// one by its name.
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {

			@Override
			protected void setValue(Object value) {
				setText(((SyncSource) value).getName());
			}
		});
		// Every row is opened at once so each source's panel shows from the start.
		expandAllRows();
	}

	/**
	 * Sets the listener of the panels' ACCOUNTS command and remakes the panels with it.
	 */
	public void addActionListener(ActionListener listener) {
		this.listener = listener;
		for (int row = 0; row < getRowCount(); row++) {
			collapseRow(row);
		}
		expandAllRows();
	}

	ActionListener getActionListener() {
		return listener;
	}

	/**
	 * Shows a source: its name, type and last synchronization.
	 */
	class SourcePanel extends JPanel {

		SourcePanel(SyncSource source) {
			super(new GridLayout(0, 1));
			add(new JLabel(source.getName()));
			add(new JLabel(source.getCalendarType().toString()));
			// A null last-sync time shows as never; otherwise the value's string form is appended.
			add(new JLabel("Last synchronized: " + (source.getLastSynchronized() == null ? "never" : source.getLastSynchronized())));
		}
	}

	/**
	 * A source panel with the login of the source's account and a button to manage the accounts.
	 */
	class AccountPanel extends SourcePanel {

		private JButton accountsBtn = new JButton(BConfiguration.getLocaleString("calendar.manage.accounts"));

		AccountPanel(SyncSource source) {
			super(source);
			// A source with no account shows an empty login label.
			add(new JLabel(source.getAccount() == null ? "" : source.getAccount().getLogin()));
			// The ACCOUNTS command lets one listener shared by many buttons tell this button's
			// events apart through getActionCommand.
			accountsBtn.setActionCommand("ACCOUNTS");
			add(accountsBtn);
		}

		/**
		 * JButton adds rather than replaces, so giving the same listener twice makes each click
		 * reach it twice.
		 */
		void addActionListeners(ActionListener listener) {
			accountsBtn.addActionListener(listener);
		}
	}

	/**
	 * GooglePanel, HubPanel and ThirtyBoxesPanel add nothing to AccountPanel, and OutlookPanel,
	 * AppleICalPanel and ICalPanel add nothing to SourcePanel; only the class differs.
	 */
	class GooglePanel extends AccountPanel {

		GooglePanel(SyncSource source) {
			super(source);
		}
	}

	class HubPanel extends AccountPanel {

		HubPanel(SyncSource source) {
			super(source);
		}
	}

	class ThirtyBoxesPanel extends AccountPanel {

		ThirtyBoxesPanel(SyncSource source) {
			super(source);
		}
	}

	class OutlookPanel extends SourcePanel {

		OutlookPanel(SyncSource source) {
			super(source);
		}
	}

	class AppleICalPanel extends SourcePanel {

		AppleICalPanel(SyncSource source) {
			super(source);
		}
	}

	class ICalPanel extends SourcePanel {

		ICalPanel(SyncSource source) {
			super(source);
		}
	}

	static class SyncSourceTableModel extends AbstractTableModel implements HierarchicalTableModel {

		private static final long serialVersionUID = 1L;
		/**
		 * Nothing in the model changes it, so the table has one column.
		 */
		private int columnCount = 1;
		private List<AbstractSyncSource> sources;

		/**
		 * Keeps its own list of the non-LOCAL sources in the given order; given GOOGLE, LOCAL and
		 * OUTLOOK sources, the rows are GOOGLE then OUTLOOK.
		 */
		public SyncSourceTableModel(List<AbstractSyncSource> sources) {
			super();
			this.sources = new ArrayList<AbstractSyncSource>();
			for (AbstractSyncSource src : sources) {
				if(!src.getCalendarType().equals(CalendarType.LOCAL)) {
					this.sources.add(src);
				}
			}
		}

		/**
		 * Refills the same list through the same LOCAL filter, and fires no model event itself.
		 */
		public void setModel(List<AbstractSyncSource> sources) {
			this.sources.clear();
			for (AbstractSyncSource src : sources) {
				if(!src.getCalendarType().equals(CalendarType.LOCAL)) {
					this.sources.add(src);
				}
			}
		}

		/**
		 * Removes the first entry equal to the source, and fires no model event.
		 */
		public void removeItem(SyncSource source) {
			this.sources.remove(source);
		}

		/**
		 * Returns the live list, so changes made through it change the rows directly.
		 */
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

			// Out-of-range rows give null; in range, the cell is the source object itself, which
			// the table's renderer turns into its name.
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

		/**
		 * The row's child value is its source; unlike getValueAt, an index past the end throws.
		 */
		public Object getChildValueAt(int row) {
			return sources.get(row);
		}

		/**
		 * Every row reports a child and is expandable, which lets expandAllRows open them all.
		 */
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
}
