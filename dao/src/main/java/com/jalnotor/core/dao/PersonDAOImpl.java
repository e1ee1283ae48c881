/*
 * Reads and writes CSPerson records with Hibernate, filtering on showInBuddyList so the list
 * queries never return persons marked DELETED. Before saving, each tag on a person that matches a
 * stored tag by name gets that tag's primary key, so shared tags map to one existing row. Saving a
 * person that already has a key also reconciles its emails, addresses and phone numbers against
 * the stored copy and deletes stored entries the caller removed.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.person.Address;
import com.jalnotor.core.model.person.AppearInBuddyList;
import com.jalnotor.core.model.person.CSPerson;
import com.jalnotor.core.model.person.Email;
import com.jalnotor.core.model.person.PhoneNumber;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for PersonDAO.
 * 
 */
public class PersonDAOImpl extends HibernateDaoSupport implements PersonDAO {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();
		getHibernateTemplate().setCacheQueries(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<CSPerson> load() {
		// load hides persons marked NEVER as well as DELETED; loadAll below hides only DELETED.
		return (List<CSPerson>) getHibernateTemplate().find("FROM CSPerson p WHERE p.showInBuddyList != ? AND p.showInBuddyList != ?", new Object[] { AppearInBuddyList.NEVER, AppearInBuddyList.DELETED });
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<CSPerson> loadAll() {
		return (List<CSPerson>) getHibernateTemplate().find("FROM CSPerson p WHERE p.showInBuddyList != ?", AppearInBuddyList.DELETED);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public CSPerson loadOnEmail(String email) {
		// Without a SELECT clause the join returns one Object[] per row, with the person at index
		// 0.
		List<Object[]> personList = (List<Object[]>) getHibernateTemplate()
		.find("FROM CSPerson p RIGHT JOIN p.emails e WHERE e.email = ?", new Object[] { email });
		if (personList.size() > 0) {
			return (CSPerson) personList.get(0)[0];
		} else
			return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public CSPerson loadOnName(String name) {
		List<CSPerson> personList = (List<CSPerson>) getHibernateTemplate()
				.find("FROM CSPerson p WHERE p.name = ?", new Object[] { name });
		if (personList.size() > 0) {
			return personList.get(0);
		} else
			return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void save(CSPerson person) {
		HibernateTemplate ht = getHibernateTemplate();
		for(Tag t : person.getTags()) {
			// A tag whose name is not stored yet keeps its current key.
			List<Tag> list = (List<Tag>) ht.find("FROM Tag WHERE name = ?", new Object[] { t.getName() });
			if(!list.isEmpty()) {
				t.setPrimaryKey(list.get(0).getPrimaryKey());
			}
		}

		// A key of 0 means the person has no stored row yet, so there is nothing to reconcile.
		if (person.getPrimaryKey() != 0) {
			CSPerson newPerson = (CSPerson) ht.get(CSPerson.class, person.getPrimaryKey());

			// remove all unused email addresses for that person
			List<Email> newEmails = newPerson.getEmails();
			List<Email> emails = person.getEmails();
			ListIterator<Email> em2 = emails.listIterator();
			// Each incoming email is swapped for the equal stored instance, so the saved list
			// reuses the objects the session already holds.
			while (em2.hasNext()) {
				Email e2 = em2.next();
				for (Email e : newEmails) {
					if (e2.equals(e)) {
						em2.set(e);
						break;
					}
				}
			}
			// Any stored email with no equal entry in the incoming list is deleted; contains uses
			// equals, so the swap above does not change this test.
			for (Email e : newEmails) {
				if (!emails.contains(e)) {
					// delete that email
					ht.delete(e);
				}
			}

			// remove all unused addresses for that person
			List<Address> newAddresses = newPerson.getAddresses();
			List<Address> addresses = person.getAddresses();
			ListIterator<Address> em4 = addresses.listIterator();
			// Addresses follow the same two steps as emails: reuse equal stored instances, then
			// delete stored ones that are gone.
			while (em4.hasNext()) {
				Address a2 = em4.next();
				for (Address a : newAddresses) {
					if (a2.equals(a)) {
						em4.set(a);
						break;
					}
				}
			}
			for (Address a : newAddresses) {
				if (!addresses.contains(a)) {
					// delete that address
					ht.delete(a);
				}
			}

			// remove all unused phone numbers for that person
			List<PhoneNumber> newPhoneNumbers = newPerson.getPhoneNumbers();
			List<PhoneNumber> phoneNumbers = person.getPhoneNumbers();
			ListIterator<PhoneNumber> em3 = phoneNumbers.listIterator();
			// Phone numbers follow the same reuse-then-delete steps.
			while (em3.hasNext()) {
				PhoneNumber p2 = em3.next();
				for (PhoneNumber p : newPhoneNumbers) {
					if (p2.equals(p)) {
						em3.set(p);
						break;
					}
				}
			}
			for (PhoneNumber p : newPhoneNumbers) {
				if (!phoneNumbers.contains(p)) {
					// delete that phone number
					ht.delete(p);
				}
			}

		}
		// Runs for both new and existing persons, after tag keys and child lists are settled.
		getHibernateTemplate().saveOrUpdate(person);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void save(List<CSPerson> persons) {
		HibernateTemplate ht = getHibernateTemplate();
		
		// cache of tag names to their primary keys
		Map<String, Long> tagNamesList = new HashMap<String, Long>();
		
		// we have to change the tag primary keys in all persons in the list to avoid duplicate entries
		for(CSPerson p : persons) {
			for(Tag t : p.getTags()) {
				// Example: two persons tagged "work" cause one query, and the second person gets
				// the cached key. A name with no stored tag is never cached, so it is queried
				// again for each occurrence and left unchanged.
				if(tagNamesList.containsKey(t.getName())){
					t.setPrimaryKey((tagNamesList.get(t.getName())).intValue());
					continue;
				}
				List<Tag> list = (List<Tag>) getHibernateTemplate().find("FROM Tag WHERE name = ?", new Object[] { t.getName() });
				if(!list.isEmpty()) {
					t.setPrimaryKey(list.get(0).getPrimaryKey());
					tagNamesList.put(t.getName(), list.get(0).getPrimaryKey());
				}
			}
		}
		
		// All persons are saved in one call, after every tag key has been set.
		ht.saveOrUpdateAll(persons);

	}
	
	/**
	 * {@inheritDoc}
	 */
	public void delete(CSPerson person) {
		getHibernateTemplate().delete(person);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void delete(List<CSPerson> persons) {
		getHibernateTemplate().deleteAll(persons);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public int personAsAttendee(CSPerson person) {
		// The count query returns one row; 0 is returned only if the list is empty.
		List<Long> list = (List<Long>) getHibernateTemplate().find("SELECT COUNT(*) FROM EventAttendee ea WHERE person = ?", person);
		if(list.size() > 0) 
			return list.get(0).intValue();
		return 0;
	}

	/**
	 *{@inheritDoc}
	 */
	public boolean personIsAuthor(CSPerson person) {
		// TODO implement
		return true;
	}
}
