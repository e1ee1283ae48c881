package com.jalnotor.ui.core.wizards.common;

import com.jalnotor.core.util.CSOutlookDataFile;
import com.jalnotor.ui.core.utilities.component.OutlookCalendarTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The page on which the Outlook calendars are checked, in the table of the data files it is given.
 * 
 */
public class OutlookPage extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Whether one calendar or several may be checked.
	 */
	public enum CheckMode {
		SINGLE, MULTIPLE
	}

	/**
	 * Set before the table is built, since the table is handed this page.
	 */
	public CheckMode chkMode;

	public OutlookPage(CheckMode chkMode, List<CSOutlookDataFile> dataFiles) {
		super(new BorderLayout());
		this.chkMode = chkMode;
		// The table gets this page so that checking a calendar can fire events on it.
		add(new JScrollPane(new OutlookCalendarTable(this, dataFiles)));
	}

	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}

	/**
	 * Tells the page's listeners whether a calendar is checked.
	 * @param event "valid" or "invalid", the command of the action the listeners get
	 */
	public void fireEvent(String event) {
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, event);
		// Every listener gets the same event object, on the calling thread.
		for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
			listener.actionPerformed(e);
		}
	}
}
