package com.jalnotor.core.model.calendar;

/**
 * The kinds of calendar sources.
 * 
 */
public enum CalendarType {
	/**
	 * getSyncSources(CalendarType) matches sources against these constants with equals.
	 */
	LOCAL, OUTLOOK, ICAL, GOOGLE, HUB, APPLE_ICAL, THIRTY_BOXES, MULTISYNC
}
