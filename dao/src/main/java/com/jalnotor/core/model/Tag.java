/*
 * A named tag with two kind flags and an enabled flag.
 */
package com.jalnotor.core.model;

/**
 * A tag of calendars and people.
 * 
 */
public class Tag {

	private long primaryKey;
	private String name;
	private boolean facebookTag;
	private boolean calendarTag;
	/**
	 * A new tag is enabled, and is neither a Facebook tag nor a calendar tag, until the setters
	 * say otherwise.
	 */
	private boolean enabled = true;

	/**
	 * Only code in this package can create a tag without a name. Such a tag's toString returns
	 * null.
	 */
	Tag() {
	}

	public Tag(String name) {
		this.name = name;
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getName() {
		return name;
	}

	public boolean isFacebookTag() {
		return facebookTag;
	}

	public void setFacebookTag(boolean facebookTag) {
		this.facebookTag = facebookTag;
	}

	public boolean isCalendarTag() {
		return calendarTag;
	}

	public void setCalendarTag(boolean calendarTag) {
		this.calendarTag = calendarTag;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Lists and labels that print a tag show its name.
	 */
	@Override
	public String toString() {
		return name;
	}
}
