package com.jalnotor.core.model.event;

import java.util.Date;

/**
 * A location of events, with the time it was last used.
 * 
 */
public class Location {

	private long primaryKey;
	private String text;
	private Date lastUsed;

	Location() {
	}

	/**
	 * loadLocations lists locations by lastUsed, newest first.
	 */
	public Location(String text, Date lastUsed) {
		this.text = text;
		this.lastUsed = lastUsed;
	}

	public String getText() {
		return text;
	}
}
