package com.jalnotor.core.model.event;

import com.jalnotor.core.model.person.CSPerson;

/**
 * A person attending an event (a row of Event_Attendee).
 * 
 */
public class EventAttendee {

	private long primaryKey;
	private Event event;
	private CSPerson person;
	private Integer type;
	private Integer status;
}
