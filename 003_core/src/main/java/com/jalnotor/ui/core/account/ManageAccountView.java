package com.jalnotor.ui.core.account;

import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.core.model.Account;
import com.jalnotor.ui.core.utilities.component.CSSortableTable;

import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

/**
 * The dialog listing the accounts: type, login and whether a source uses it.
 * 
 */
public class ManageAccountView extends JDialog {

	private static final long serialVersionUID = 1L;

	public ManageAccountView(Window owner, List<Account> accounts) {
		super(owner, BConfiguration.getLocaleString("calendar.manage.accounts"));
		add(new JScrollPane(new CSSortableTable(new ManageAccountTableModel(accounts))));
		pack();
	}
}
