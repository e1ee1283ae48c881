/*
 * One shared access point for loading and saving calendars and sync sources. It passes each call
 * straight to the matching DAO bean.
 */
package com.jalnotor.core.business;

import com.jalnotor.core.dao.CalendarDAO;
import com.jalnotor.core.dao.SyncSourceDAO;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.SyncSource;

import java.util.List;

/**
 * Business logic for calendars and their sync sources.
 * 
 */
public class BCalendar {

	/**
	 * The instance is created lazily, on the first call to getInstance.
	 */
	private static BCalendar instance;

	/**
	 * Both beans are looked up when the single instance is built. Building it therefore also loads
	 * the shared Spring context if no earlier call has done so.
	 */
	private CalendarDAO calendarDAO = (CalendarDAO) AppContextManager.getContext().getBean("calendarDAO");
	private SyncSourceDAO syncSourceDAO = (SyncSourceDAO) AppContextManager.getContext().getBean("syncSourceDAO");

	public static synchronized BCalendar getInstance() {
		if (instance == null) {
			instance = new BCalendar();
		}
		return instance;
	}

	public List<SyncSource> loadSyncSources() {
		return syncSourceDAO.load();
	}

	public void saveSource(SyncSource source) {
		syncSourceDAO.save(source);
	}

	public List<CCalendar> loadCalendars() {
		return calendarDAO.load();
	}

	public void saveCalendar(CCalendar calendar) {
		calendarDAO.save(calendar);
	}
}
