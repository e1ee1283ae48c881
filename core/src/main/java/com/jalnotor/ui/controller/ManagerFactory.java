package com.jalnotor.ui.controller;

import com.jalnotor.core.business.BCalendar;
import com.jalnotor.core.model.calendar.AbstractSyncSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the screens their managers of the back end's data.
 * 
 */
public class ManagerFactory {

	/**
	 * Created once, when the class loads, so every caller shares this instance and its one
	 * calendar manager.
	 */
	private static ManagerFactory instance = new ManagerFactory();

	private UICalendarMgr calendarMgr = new UICalendarMgr();

	public static ManagerFactory getInstance() {
		return instance;
	}

	public UICalendarMgr getUICalendarMgr() {
		return calendarMgr;
	}

	/**
	 * The screens' access to the stored calendars and sources.
	 */
	public static class UICalendarMgr {

		/**
		 * @return the stored sync sources
		 */
		public List<AbstractSyncSource> loadSources() {
			// Each call returns a new list, so a caller can add to or remove from it without
			// changing what the back end returned. The sources in it are the same objects.
			return new ArrayList<AbstractSyncSource>(BCalendar.getInstance().loadSyncSources());
		}
	}
}
