/*
 * Operations for storing people. They can be loaded, looked up by email or name, saved or deleted
 * singly or as lists, and checked for use as attendees or authors.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.person.CSPerson;

import java.util.List;

/**
 * Data access for people.
 * 
 */
public interface PersonDAO {

	List<CSPerson> load();

	List<CSPerson> loadAll();

	CSPerson loadOnEmail(String email);

	CSPerson loadOnName(String name);

	void save(CSPerson person);

	void save(List<CSPerson> persons);

	void delete(CSPerson person);

	void delete(List<CSPerson> persons);

	int personAsAttendee(CSPerson person);

	boolean personIsAuthor(CSPerson person);
}
