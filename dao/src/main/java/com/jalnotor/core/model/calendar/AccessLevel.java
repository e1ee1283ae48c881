package com.jalnotor.core.model.calendar;

/**
 * The access to a calendar source, from the lowest to the highest. Stored by ordinal.
 * 
 */
public enum AccessLevel {
	/**
	 * The order is both the stored value and the precedence in CCalendar.getAccessLevel, so new
	 * levels go only at the end.
	 */
	NONE, FREEBUSY, READ, CONTRIBUTOR
}
