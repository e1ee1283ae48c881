package com.jalnotor.core.model.event;

import com.jalnotor.core.model.person.CSPerson;

import java.io.Serializable;

/**
 * A person attending an event (a row of Event_Attendee, keyed by the event and the person).
 * 
 */
public class EventAttendee implements Serializable {

	private static final long serialVersionUID = 1L;

	private Event event;
	private CSPerson person;
	private Integer type;
	private Integer status;

	@Override
	public boolean equals(Object obj) {
		// Equality follows the row key: the event and person keys only, not type or status. Both
		// objects need event and person set.
		return obj instanceof EventAttendee && event.getPrimaryKey() == ((EventAttendee) obj).event.getPrimaryKey()
				&& person.getPrimaryKey() == ((EventAttendee) obj).person.getPrimaryKey();
	}

	@Override
	public int hashCode() {
		// Uses the same two keys as equals; e.g. event 100 and person 2 give 3102.
		return (int) (event.getPrimaryKey() * 31 + person.getPrimaryKey());
	}
}
