package com.jalnotor.core.util;

import com.jalnotor.core.model.calendar.CCalendar;
import com.jidesoft.swing.DefaultSelectable;

import java.util.ArrayList;
import java.util.List;

/**
 * An Outlook data file: its folders and their calendars, as parallel lists.
 * Lists hold it as a selectable whose object is the data file itself.
 * 
 */
public class CSOutlookDataFile extends DefaultSelectable {

	private String name;
	/**
	 * Parallel to outlookCalendars: the folder at an index goes with the calendar at that index,
	 * so keep both in step.
	 */
	private List<CSOutlookFolder> outlookFolders = new ArrayList<CSOutlookFolder>();
	private List<CCalendar> outlookCalendars = new ArrayList<CCalendar>();

	public CSOutlookDataFile(String name) {
		// this cannot be passed to the super constructor, so the object is set right after.
		super(null);
		setObject(this);
		this.name = name;
	}

	public List<CSOutlookFolder> getOutlookFolders() {
		return outlookFolders;
	}

	public List<CCalendar> getOutlookCalendars() {
		return outlookCalendars;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity, not name: two data files of the same name stay apart in lists and selections.
		return obj == this;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name;
	}
}
