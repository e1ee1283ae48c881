/*
 * An event of a calendar with a location and pre- and post-description texts. The calendar link is
 * what EventDAOImpl matches on when it deletes a calendar's events.
 */
package com.jalnotor.core.model.event;

import com.jalnotor.core.model.calendar.CCalendar;

/**
 * An event of a calendar.
 * 
 */
public class Event {

	private long primaryKey;
	/**
	 * The delete queries reach this through e.calendar.primaryKey.
	 */
	private CCalendar calendar;
	private Location location;
	private String preDescription;
	private String postDescription;

	public long getPrimaryKey() {
		return primaryKey;
	}

	public void setCalendar(CCalendar calendar) {
		this.calendar = calendar;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setPreDescription(String preDescription) {
		this.preDescription = preDescription;
	}

	public void setPostDescription(String postDescription) {
		this.postDescription = postDescription;
	}
}
