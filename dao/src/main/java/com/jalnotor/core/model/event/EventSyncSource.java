package com.jalnotor.core.model.event;

import com.jalnotor.core.model.calendar.SyncSource;

import java.util.Date;

/**
 * The link of an event to a sync source (a row of Event_SyncSource).
 * 
 */
public class EventSyncSource {

	/**
	 * Unlike EventAttendee this row has a key of its own and no equals, so instances compare by
	 * identity.
	 */
	private long primaryKey;
	private Event event;
	private SyncSource syncSource;
	private String eventSource;
	private String alternateEventSource;
	private Date eventLastSynchronized;
	private Integer transparency;
	private Integer visibility;
}
