/*
 * Reads all CTimeZone rows and saves one time zone at a time through saveOrUpdate, which inserts
 * or updates depending on whether Hibernate treats the object as new.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.event.CTimeZone;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for TimeZoneDAO.
 * 
 */
public class TimeZoneDAOImpl extends HibernateDaoSupport implements TimeZoneDAO {

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<CTimeZone> loadTimeZones() {
		return getHibernateTemplate().find("FROM CTimeZone t");
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveTimeZone(CTimeZone timezone) {
		getHibernateTemplate().saveOrUpdate(timezone);
	}
}
