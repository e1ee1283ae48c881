/*
 * The common base of a calendar's sync sources. It holds the source type and the calendar the
 * source belongs to.
 */
package com.jalnotor.core.model.calendar;

/**
 * A source that a calendar is synchronized with.
 * 
 */
public abstract class AbstractSyncSource {

	private CalendarType calendarType;
	private CCalendar calendar;

	public CalendarType getCalendarType() {
		return calendarType;
	}

	public void setCalendarType(CalendarType calendarType) {
		this.calendarType = calendarType;
	}

	public CCalendar getCalendar() {
		return calendar;
	}

	/**
	 * Adding a source to CCalendar.getSyncSources() does not call this method, so the back link
	 * has to be set separately.
	 */
	public void setCalendar(CCalendar calendar) {
		this.calendar = calendar;
	}
}
