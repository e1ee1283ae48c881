package com.jalnotor.core.model.person;

/**
 * Whether a person shows in the buddy list. Stored by ordinal.
 * 
 */
public enum AppearInBuddyList {
	/**
	 * Stored by ordinal: add values only at the end and never reorder.
	 */
	ALWAYS, NEVER, DELETED
}
