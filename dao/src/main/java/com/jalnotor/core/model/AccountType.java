package com.jalnotor.core.model;

/**
 * The kinds of sync sources that are backed by an account.
 * 
 */
public enum AccountType {
	/**
	 * Each of these names also appears in CalendarType.
	 */
	GOOGLE, HUB, THIRTY_BOXES
}
