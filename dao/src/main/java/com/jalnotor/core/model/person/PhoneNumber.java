/*
 * Holds a phone number with its numeric type, compared by type and number text but not by key, so
 * lists of them can be matched against freshly built expected values.
 */
package com.jalnotor.core.model.person;

/**
 * A phone number of a person. Equal by content.
 * 
 */
public class PhoneNumber {

	private long primaryKey;
	private int type;
	private String number;

	PhoneNumber() {
	}

	public PhoneNumber(int type, String number) {
		this.type = type;
		this.number = number;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof PhoneNumber && type == ((PhoneNumber) obj).type
				&& String.valueOf(number).equals(String.valueOf(((PhoneNumber) obj).number));
	}

	@Override
	public int hashCode() {
		return String.valueOf(number).hashCode() + type;
	}
}
