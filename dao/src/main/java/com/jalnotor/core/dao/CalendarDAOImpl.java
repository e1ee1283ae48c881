/*
 * Loads, saves and deletes CCalendar entities with Hibernate, and the list query skips calendars
 * flagged as deleted. Save and delete both set each sync source's calendar to the calendar being
 * handled before passing it to Hibernate.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.calendar.AbstractSyncSource;
import com.jalnotor.core.model.calendar.CCalendar;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for CalendarDAO.
 * 
 */
public class CalendarDAOImpl extends HibernateDaoSupport implements
		CalendarDAO {

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<CCalendar> load() {
		return getHibernateTemplate().find("FROM CCalendar c WHERE c.deleted = false");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public CCalendar load(long primaryKey) {
		// get returns null when no calendar has this key.
		return (CCalendar) getHibernateTemplate().get(CCalendar.class, primaryKey);
	}

	/**
	 * {@inheritDoc}
	 */
	public void save(CCalendar calendar) {
		// Sets each source's back-reference so the stored sources belong to this calendar.
		for(AbstractSyncSource ass : calendar.getSyncSources()){
			ass.setCalendar(calendar);
		}
		getHibernateTemplate().saveOrUpdate(calendar);
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(CCalendar calendar) {
		// The calendar is reloaded by key, so it must already exist; if no row matches, get
		// returns null and the loop below throws.
		CCalendar newCalendar = (CCalendar) getHibernateTemplate().get(CCalendar.class, calendar.getPrimaryKey());
		for(AbstractSyncSource ass : newCalendar.getSyncSources()){
			ass.setCalendar(newCalendar);
		}
		getHibernateTemplate().delete(newCalendar);
	}
}
