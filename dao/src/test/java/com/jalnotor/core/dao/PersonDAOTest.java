/*
 * Saves people through the person DAO and checks lookups by name and email, the counts of shown
 * and kept people, and deletion. It also checks how saving an edited person rewrites its emails,
 * addresses, phone numbers and tags.
 */
package com.jalnotor.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.person.Address;
import com.jalnotor.core.model.person.AppearInBuddyList;
import com.jalnotor.core.model.person.CSPerson;
import com.jalnotor.core.model.person.Email;
import com.jalnotor.core.model.person.PhoneNumber;

import java.util.Arrays;

import org.junit.Test;

/**
 * People with their emails, addresses, phone numbers and tags.
 */
public class PersonDAOTest extends DAOTestSupport {

	private final PersonDAO personDAO = bean("personDAO");
	private final HelperDAO helperDAO = bean("helperDAO");

	@Test
	public void peopleAreFoundByNameAndEmailAndBuddyListSetting() {
		// The counts are taken first because other tests in the class may already have stored
		// people in the shared database.
		int shown = personDAO.load().size(), kept = personDAO.loadAll().size();
		CSPerson ann = new CSPerson("Ann");
		ann.getEmails().add(new Email("ann@example.com"));
		CSPerson bob = new CSPerson("Bob");
		bob.setShowInBuddyList(AppearInBuddyList.NEVER);
		CSPerson eve = new CSPerson("Eve");
		eve.setShowInBuddyList(AppearInBuddyList.DELETED);
		personDAO.save(Arrays.asList(ann, bob, eve));

		assertEquals("Ann", personDAO.loadOnEmail("ann@example.com").getName());
		assertEquals("Bob", personDAO.loadOnName("Bob").getName());
		assertNull(personDAO.loadOnName("Nobody"));
		// Only Ann shows in load(), while loadAll() also returns Bob, set to NEVER, but not Eve,
		// set to DELETED; hence +1 and +2.
		assertEquals(shown + 1, personDAO.load().size());
		assertEquals(kept + 2, personDAO.loadAll().size());
		assertEquals(0, personDAO.personAsAttendee(ann));

		personDAO.delete(personDAO.loadOnName("Bob"));
		personDAO.delete(Arrays.asList(personDAO.loadOnName("Eve")));
		// Eve was never counted by loadAll, so deleting both Bob and Eve lowers the count by one.
		assertEquals(kept + 1, personDAO.loadAll().size());
	}

	@Test
	public void saveDeletesUnlistedDetailsAndReusesStoredTags() {
		helperDAO.saveTag(new Tag("friends"));
		CSPerson person = new CSPerson("Carl");
		person.getEmails().addAll(Arrays.asList(new Email("c1@example.com"), new Email("c2@example.com")));
		person.getAddresses().add(new Address(1, "Main St 1", "Town", "1000", null, "NL"));
		person.getPhoneNumbers().addAll(Arrays.asList(new PhoneNumber(1, "123"), new PhoneNumber(2, "456")));
		person.getTags().add(new Tag("friends"));
		personDAO.save(person);

		CSPerson edited = personDAO.loadOnName("Carl");
		// Email and PhoneNumber compare by content, so remove finds c1 through a new object, and
		// set replaces the second number with 789.
		edited.getEmails().remove(new Email("c1@example.com"));
		edited.getAddresses().clear();
		edited.getPhoneNumbers().set(1, new PhoneNumber(2, "789"));
		edited.getTags().clear();
		// A new Tag with the stored name is expected to be matched to the existing tag, so the
		// store keeps one tag.
		edited.getTags().add(new Tag("friends"));
		personDAO.save(edited);

		CSPerson stored = personDAO.loadOnName("Carl");
		assertEquals(Arrays.asList(new Email("c2@example.com")), stored.getEmails());
		assertEquals(0, stored.getAddresses().size());
		assertEquals(Arrays.asList(new PhoneNumber(1, "123"), new PhoneNumber(2, "789")), stored.getPhoneNumbers());
		assertNull(personDAO.loadOnEmail("c1@example.com"));
		assertEquals(1, helperDAO.loadTags().size());
		assertEquals(1, stored.getTags().size());
	}
}
