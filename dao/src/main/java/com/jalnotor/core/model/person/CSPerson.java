/*
 * Holds a person with the detail collections saved along with it. The getters return the live
 * lists and set, so callers edit emails, addresses, phone numbers and tags in place and then save
 * the person.
 */
package com.jalnotor.core.model.person;

import com.jalnotor.core.model.Tag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A person with emails, addresses, phone numbers and tags.
 * 
 */
public class CSPerson {

	private long primaryKey;
	private String name;
	/**
	 * Defaults to ALWAYS, so a person built with the public constructor shows in the buddy list
	 * until set otherwise.
	 */
	private AppearInBuddyList showInBuddyList = AppearInBuddyList.ALWAYS;
	private List<Email> emails = new ArrayList<Email>();
	private List<Address> addresses = new ArrayList<Address>();
	private List<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();
	private Set<Tag> tags = new HashSet<Tag>();

	CSPerson() {
	}

	public CSPerson(String name) {
		this.name = name;
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public String getName() {
		return name;
	}

	public void setShowInBuddyList(AppearInBuddyList showInBuddyList) {
		this.showInBuddyList = showInBuddyList;
	}

	public List<Email> getEmails() {
		return emails;
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public List<PhoneNumber> getPhoneNumbers() {
		return phoneNumbers;
	}

	public Set<Tag> getTags() {
		return tags;
	}
}
