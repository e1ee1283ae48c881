/*
 * Stores and queries SyncSource entries and the Account each one may use. save decides from the
 * calendar type whether a source keeps an account. Where a stored account has the same login and
 * encrypted password, save reuses it, and it saves the account before the source. Every query that
 * returns a list passes its result through removeInvalidEntries, which drops sources whose
 * calendar is flagged deleted and so requires each such source to have a calendar.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.calendar.AccessLevel;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.core.util.EncryptionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for SyncSourceDAO.
 * 
 */
public class SyncSourceDAOImpl extends HibernateDaoSupport implements SyncSourceDAO {

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();
		getHibernateTemplate().setCacheQueries(true);
	}
	
	/**
	 * Loads an existing account instance from the database that is extracted from the original account object.
	 * 
	 * @param account the account
	 * @return the account instance from the database or null
	 */
	@SuppressWarnings("unchecked")
	private Account loadAccount(Account account) {
		// Only an unsaved account (key 0) is looked up; a null account or one that already has a
		// key yields null, and the caller keeps the account it has.
		if(account == null || account.getPrimaryKey() != 0)
			return null;
			
		// Passwords are compared in encrypted form, so the plain password is encrypted first; a
		// null password matches only rows whose password is null.
		String encrPass = (account.getPassword()!=null?EncryptionUtils.encrypt(account.getPassword()):null);
		
		List<Account> list = new ArrayList<Account>();
		
		if(encrPass != null) {
			list = (List<Account>) getHibernateTemplate().find("FROM Account a WHERE a.login = ? AND a.password = ?",
					new Object[] { account.getLogin(), encrPass });
		} else {
			list = (List<Account>) getHibernateTemplate().find("FROM Account a WHERE a.login = ? AND a.password is null",
					account.getLogin());
		}
		
		// If several accounts share the login and password, the first row is used.
		if(list.size() > 0) {
			return list.get(0);
		} else
			return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void save(SyncSource source) {
		HibernateTemplate ht = getHibernateTemplate();
		Account a;
		// Sources of these four types never keep an account.
		if(source.getCalendarType() == CalendarType.OUTLOOK || source.getCalendarType() == CalendarType.ICAL ||
				source.getCalendarType() == CalendarType.LOCAL || source.getCalendarType() == CalendarType.MULTISYNC) {
			source.setAccount(null);
		}
		else if((a = loadAccount(source.getAccount())) != null) {
			source.setAccount(a);
		}
		// The account is saved before the source, so the source refers to an account that is
		// already persisted.
		if(source.getAccount() != null)
			ht.saveOrUpdate(source.getAccount());
		
		ht.saveOrUpdate(source);
	}
	
	public void save(List<SyncSource> sources) {
		getHibernateTemplate().saveOrUpdateAll(sources);
	}

	/**
	 * Removes all sources from the list whose calendar is marked as deleted.
	 * 
	 * @param list The list where all the entries come from
	 */
	private void removeInvalidEntries(List<SyncSource> list) {
		ListIterator<SyncSource> it = list.listIterator();
		while(it.hasNext()) {
			// getCalendar is dereferenced for every entry, so a source without a calendar throws
			// here.
			if(it.next().getCalendar().isDeleted())
				it.remove();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<SyncSource> load() {		
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource s");
		
		removeInvalidEntries(list);
		
		return list;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<SyncSource> load(CalendarType calendarType) {
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource s WHERE s.calendarType = ?", calendarType);
		
		removeInvalidEntries(list);
		
		return list;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<SyncSource> load(boolean contributor) {
		// true keeps sources at CONTRIBUTOR level or above; false uses NONE as the lower bound.
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource s WHERE s.accessLevel >= ?", (contributor ? AccessLevel.CONTRIBUTOR : AccessLevel.NONE));
		
		removeInvalidEntries(list);
		
		return list;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<SyncSource> load(CalendarType calendarType, boolean contributor) {
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource s WHERE s.calendarType = ? AND s.accessLevel >= ?", 
				new Object[] { calendarType, (contributor ? AccessLevel.CONTRIBUTOR : AccessLevel.NONE) });

		removeInvalidEntries(list);
		
		return list;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public SyncSource loadOnId(long id) {
		// Unlike the list queries, the single-result lookups do not skip sources of deleted
		// calendars.
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource s WHERE s.primaryKey = ?", Long.valueOf(id));
		
		if(list.size() > 0) {
			return list.get(0);
		}
		else
			return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public SyncSource loadOnName(String name) {
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource s WHERE s.name = ?", name);
		
		if(list.size() > 0) {
			return list.get(0);
		}
		else
			return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public SyncSource loadOnSource(String source) {
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource c WHERE c.source = ?", source);
		
		if(list.size() > 0) {
			return list.get(0);
		}
		else
			return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<SyncSource> loadOnCredentials(String username, String password) {
		// The password is matched exactly as passed in; no encryption is applied here.
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource c WHERE c.username = ? and c.password = ?", new Object[] { username, password });
		
		removeInvalidEntries(list);
		
		return list;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void delete(SyncSource source) {
		getHibernateTemplate().delete(source);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void delete() {
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource");
		// Each source is first removed from its calendar's collection, so the loaded calendars no
		// longer list the sources being deleted.
		for (SyncSource source : list)
			if (source.getCalendar() != null)
				source.getCalendar().getSyncSources().remove(source);
		getHibernateTemplate().deleteAll(list);
	}

	@SuppressWarnings("unchecked")
	public List<SyncSource> loadOnAccount(Account account) {
		// Returns the sources tied to this account, minus those whose calendar is flagged deleted.
		List<SyncSource> list = (List<SyncSource>) getHibernateTemplate().find("FROM SyncSource WHERE account = ?", new Object[] { account });
		
		removeInvalidEntries(list);
		
		return list;
	}
}
