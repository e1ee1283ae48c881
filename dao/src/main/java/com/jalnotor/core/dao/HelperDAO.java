/*
 * Operations for storing the helper data of events: locations, tags, and the pre- and
 * post-description texts.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.event.Location;

import java.util.List;

/**
 * Data access for tags, locations and descriptions.
 * 
 */
public interface HelperDAO {

	List<Location> loadLocations();

	/**
	 * The meaning of num is left to the implementation.
	 */
	List<Location> loadLocations(int num);

	List<Tag> loadTags();

	void saveTag(Tag tag);

	void deleteTag(Tag tag);

	List<String> loadPreDescriptions();

	List<Tag> loadFacebookTags();

	List<Tag> loadCalendarTags();

	List<String> loadPostDescriptions();
}
