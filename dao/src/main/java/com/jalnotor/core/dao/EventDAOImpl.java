/*
 * Deletes the events of a calendar with bulk HQL statements, working through Spring's Hibernate
 * template.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.calendar.CCalendar;

import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for EventDAO.
 * 
 */
public class EventDAOImpl extends HibernateDaoSupport implements EventDAO {

	/**
	 * {@inheritDoc}
	 */
	public void deleteOnCalendar(CCalendar calendar) {
		HibernateTemplate ht = getHibernateTemplate();
		// This subquery selects the keys of the calendar's events. It is pasted into the first two
		// deletes so that their rows can be found before the events disappear.
		String events = "(SELECT e.primaryKey FROM Event e WHERE e.calendar.primaryKey = ?)";
		// The boxed key binds the single "?" in each statement.
		Long key = Long.valueOf(calendar.getPrimaryKey());
		// The child rows go first. Once the events are deleted, the subquery finds nothing, so
		// deleting events first would leave these rows behind.
		ht.bulkUpdate("DELETE FROM EventSyncSource es WHERE es.event.primaryKey IN " + events, key);
		ht.bulkUpdate("DELETE FROM EventAttendee ea WHERE ea.event.primaryKey IN " + events, key);
		ht.bulkUpdate("DELETE FROM Event e WHERE e.calendar.primaryKey = ?", key);
	}
}
