package com.jalnotor.core.license;

/**
 * The products that share the database.
 * 
 */
public enum ProductVersion {
	/**
	 * Any product added here shares the same database and schema.
	 */
	CALENDAR, CONNECT
}
