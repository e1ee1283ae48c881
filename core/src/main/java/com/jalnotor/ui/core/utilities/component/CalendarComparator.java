/*
 * Orders calendars by name ignoring case, so Work and work compare equal; a null calendar or name
 * raises NullPointerException.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.calendar.CCalendar;

import java.util.Comparator;

/**
 * Orders calendars by name.
 * 
 */
public class CalendarComparator implements Comparator<CCalendar> {

	public int compare(CCalendar c1, CCalendar c2) {
		return c1.getName().compareToIgnoreCase(c2.getName());
	}
}
