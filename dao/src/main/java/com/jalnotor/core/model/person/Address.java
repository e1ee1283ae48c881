/*
 * Holds one postal address of a person, set once through the public constructor, and compares
 * addresses by their content rather than by their stored key.
 */
package com.jalnotor.core.model.person;

import java.util.Arrays;

/**
 * A postal address of a person. Equal by content.
 * 
 */
public class Address {

	private long primaryKey;
	private int type;
	private String street;
	private String city;
	private String zipPostal;
	private String stateProvince;
	private String country;

	Address() {
	}

	public Address(int type, String street, String city, String zipPostal, String stateProvince, String country) {
		this.type = type;
		this.street = street;
		this.city = city;
		this.zipPostal = zipPostal;
		this.stateProvince = stateProvince;
		this.country = country;
	}

	/**
	 * The type is boxed into the array and the key is left out; equals and hashCode both read this
	 * array, so a field added here stays consistent in both.
	 */
	private Object[] content() {
		return new Object[] { type, street, city, zipPostal, stateProvince, country };
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Address && Arrays.equals(content(), ((Address) obj).content());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(content());
	}
}
