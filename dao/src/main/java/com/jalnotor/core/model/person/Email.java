package com.jalnotor.core.model.person;

/**
 * An email address of a person. Equal by content.
 * 
 */
public class Email {

	private long primaryKey;
	private String email;

	Email() {
	}

	public Email(String email) {
		this.email = email;
	}

	@Override
	public boolean equals(Object obj) {
		// String.valueOf turns null into "null", so two emails with a null address are equal and
		// hash alike.
		return obj instanceof Email && String.valueOf(email).equals(String.valueOf(((Email) obj).email));
	}

	@Override
	public int hashCode() {
		return String.valueOf(email).hashCode();
	}
}
