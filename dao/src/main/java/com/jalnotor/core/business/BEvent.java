/*
 * One shared access point for event storage. At present it only exposes the deletion of all events
 * of a calendar.
 */
package com.jalnotor.core.business;

import com.jalnotor.core.dao.EventDAO;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.model.calendar.CCalendar;

/**
 * Business logic for events.
 * 
 */
public class BEvent {

	private static BEvent instance;

	private EventDAO eventDAO = (EventDAO) AppContextManager.getContext().getBean("eventDAO");

	public static synchronized BEvent getInstance() {
		if (instance == null) {
			instance = new BEvent();
		}
		return instance;
	}

	/**
	 * Deletes the events of a calendar.
	 */
	public void deleteEventsOnCalendar(CCalendar calendar) {
		// The DAO removes the sync source and attendee rows of those events before the events
		// themselves.
		eventDAO.deleteOnCalendar(calendar);
	}
}
