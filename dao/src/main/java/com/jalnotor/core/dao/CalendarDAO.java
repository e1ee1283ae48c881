/*
 * Operations for storing calendars. They can be loaded all at once or by primary key.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.calendar.CCalendar;

import java.util.List;

/**
 * Data access for calendars.
 * 
 */
public interface CalendarDAO {

	List<CCalendar> load();

	CCalendar load(long primaryKey);

	void save(CCalendar calendar);

	void delete(CCalendar calendar);
}
