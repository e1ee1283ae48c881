package com.jalnotor.core.model.calendar;

/**
 * How a source is synchronized with its calendar. Stored by ordinal.
 * 
 */
public enum SyncType {
	/**
	 * Stored by ordinal, so reordering changes what stored rows mean; new constants go only at the
	 * end.
	 */
	SYNC, IMPORT, EXPORT
}
