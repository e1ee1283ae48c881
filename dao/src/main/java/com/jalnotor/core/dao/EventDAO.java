package com.jalnotor.core.dao;

import com.jalnotor.core.model.calendar.CCalendar;

/**
 * Data access for events.
 * 
 */
public interface EventDAO {

	/**
	 * Removes the calendar's events together with their sync-source links and attendees.
	 */
	void deleteOnCalendar(CCalendar calendar);
}
