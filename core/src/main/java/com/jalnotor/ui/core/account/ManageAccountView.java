/*
 * Shows a given list of accounts in a dialog holding a sortable table with three columns: the
 * account type, the login, and whether a stored sync source uses the account. The constructor
 * copies the list into ManageAccountTableModel, which answers every cell by row index into its
 * copy. The In Use column calls accountInUse, which loads all stored sources through
 * ManagerFactory's shared UICalendarMgr each time a cell is read, so that column follows what the
 * store holds at the moment of reading.
 */
package com.jalnotor.ui.core.account;

import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.AccountType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.ui.controller.ManagerFactory;
import com.jalnotor.ui.core.utilities.component.CSSortableTable;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.ContextSensitiveTableModel;
import com.jidesoft.grid.EditorContext;

import java.awt.Window;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

/**
 * The dialog listing the accounts: type, login and whether a source uses it.
 * 
 */
public class ManageAccountView extends JDialog {

	private static final long serialVersionUID = 1L;

	public ManageAccountView(Window owner, List<Account> accounts) {
		// The title is the locale string calendar.manage.accounts, and pack runs after add so the
		// dialog takes the table's preferred size.
		super(owner, BConfiguration.getLocaleString("calendar.manage.accounts"));
		add(new JScrollPane(new CSSortableTable(new ManageAccountTableModel(accounts))));
		pack();
	}

	static class ManageAccountTableModel extends AbstractTableModel implements ContextSensitiveTableModel {

		/**
		 * version id
		 */
		private static final long serialVersionUID = 1L;

		private List<Account> accounts;

		public ManageAccountTableModel(List<Account> accounts) {
			super();
			// The list itself is copied, so later changes to the caller's list do not change the
			// rows; the Account objects are the same ones the caller holds.
			this.accounts = new LinkedList<Account>(accounts);
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public int getRowCount() {
			return accounts.size();
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {

			// A row at or past the end gives null in every column instead of an exception.
			if (accounts.size() > rowIndex) {
				switch (columnIndex) {
				case 0:
					return accounts.get(rowIndex).getAccountType();
				case 1:
					return accounts.get(rowIndex).getLogin();
				case 2:
					// Column 2 answers a Boolean, matching the Boolean that getColumnClass gives
					// for it.
					return accountInUse(accounts.get(rowIndex));
				}
			}
			return null;
		}

		@Override
		public String getColumnName(int column) {

			switch (column) {
			case 0:
				return "Type";
			case 1:
				return "Login";
			case 2:
				return "In Use";
			}
			return null;
		}

		@Override
		public Class<?> getColumnClass(int col) {

			switch (col) {
			case 0:
				return AccountType.class;
			case 1:
				return String.class;
			case 2:
				return Boolean.class;
			}

			return null;
		}

		public Account getRowAt(int rowIndex) {

			if(rowIndex < accounts.size()) {
				return accounts.get(rowIndex);
			}

			return null;
		}

		@SuppressWarnings("unchecked")
		public boolean accountInUse(Account account) {

			// The double cast views the loaded AbstractSyncSource list as SyncSource; all stored
			// sources are loaded again on every call.
			List<SyncSource> sources = (List<SyncSource>) (List) ManagerFactory.getInstance().getUICalendarMgr().loadSources();
			for (SyncSource source : sources) {
				// Sources with no account are skipped, and a match uses Account.equals, so what
				// counts as the same account is up to that method.
				if(source.getAccount() != null && source.getAccount().equals(account)) {
					return true;
				}
			}

			return false;
		}

		@Override
		public Class getCellClassAt(int rowIndex, int columnIndex) {
			// Every cell in a column has that column's class, so the context-sensitive lookup
			// agrees with getColumnClass.
			return getColumnClass(columnIndex);
		}

		@Override
		public ConverterContext getConverterContextAt(int rowIndex, int columnIndex) {
			return null;
		}

		@Override
		public EditorContext getEditorContextAt(int rowIndex, int columnIndex) {
			if(columnIndex == 0) {
				return null;
			}
			return null;
		}
	}
}
