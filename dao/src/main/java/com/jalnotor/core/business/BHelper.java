/*
 * One shared access point for tag storage. It passes each call straight to the helper DAO.
 */
package com.jalnotor.core.business;

import com.jalnotor.core.dao.HelperDAO;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.model.Tag;

import java.util.List;

/**
 * Business logic for tags.
 * 
 */
public class BHelper {

	private static BHelper instance;

	private HelperDAO helperDAO = (HelperDAO) AppContextManager.getContext().getBean("helperDAO");

	public static synchronized BHelper getInstance() {
		if (instance == null) {
			instance = new BHelper();
		}
		return instance;
	}

	/**
	 * Whatever selection counts as a calendar tag is decided by the DAO implementation.
	 */
	public List<Tag> loadCalendarTags() {
		return helperDAO.loadCalendarTags();
	}

	public void saveTag(Tag tag) {
		helperDAO.saveTag(tag);
	}
}
