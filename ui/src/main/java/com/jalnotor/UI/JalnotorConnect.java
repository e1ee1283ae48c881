/*
 * Starts the program and routes its window's commands. main loads the application context,
 * registers a shutdown hook that later reads the same context to shut the database down, runs the
 * upgrade, and then builds the window on the Swing event thread. The constructor fills the window
 * with a table of loaded sources and listens to both the table and the window. actionPerformed
 * then acts on three command strings.
 */
package com.jalnotor.UI;

import com.jalnotor.core.business.BUpgrade;
import com.jalnotor.core.dao.AccountDAO;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.license.ProductVersion;
import com.jalnotor.ui.controller.ManagerFactory;
import com.jalnotor.ui.core.account.ManageAccountView;
import com.jalnotor.ui.core.utilities.component.CSSyncSourceTable;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.sql.DataSource;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts Jalnotor Connect: the back end, then the main window with the stored connections.
 * 
 */
public class JalnotorConnect implements ActionListener {

	/**
	 * Shuts the database down when the program ends, so that all it committed is in its files.
	 */
	static final Thread SHUTDOWN = new Thread() {
		public void run() {
			new JdbcTemplate((DataSource) AppContextManager.getContext().getBean("dataSource")).execute("SHUTDOWN");
		}
	};

	final ConnectUIView view = new ConnectUIView();

	JalnotorConnect() {
		CSSyncSourceTable table = new CSSyncSourceTable(ManagerFactory.getInstance().getUICalendarMgr().loadSources());
		table.addActionListener(this);
		view.setCalendarView(table);
		view.addActionListeners(this);
		// Closing the window calls System.exit, which runs the SHUTDOWN hook.
		view.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static void main(String[] args) {
		AppContextManager.getContext();
		// Registered before the upgrade, so the database is shut down however the program exits
		// afterwards.
		Runtime.getRuntime().addShutdownHook(SHUTDOWN);
		BUpgrade.getInstance().upgrade(ProductVersion.CONNECT);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new JalnotorConnect().view.setVisible(true);
			}
		});
	}

	/**
	 * Carries out the window's commands whose screens the program holds.
	 */
	public void actionPerformed(ActionEvent e) {
		if ("ACCOUNTS".equals(e.getActionCommand())) {
			AccountDAO accountDAO = (AccountDAO) AppContextManager.getContext().getBean("accountDAO");
			// The account list is loaded anew each time the command arrives.
			ManageAccountView dialog = new ManageAccountView(view, accountDAO.load());
			view.setDialogPosition(dialog);
			dialog.setVisible(true);
		} else if ("MINIMIZE".equals(e.getActionCommand())) {
			view.setExtendedState(Frame.ICONIFIED);
		} else if ("EXIT".equals(e.getActionCommand())) {
			view.dispose();
			// Exiting runs the shutdown hook, which sends SHUTDOWN to the database.
			System.exit(0);
		}
	}
}
