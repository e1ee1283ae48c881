/*
 * A named time zone row. Outside this package, it can only be built with a name.
 */
package com.jalnotor.core.model.event;

/**
 * A stored time zone.
 * 
 */
public class CTimeZone {

	private long primaryKey;
	private String name;

	CTimeZone() {
	}

	public CTimeZone(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
