/*
 * Exercises the helper DAOs against the test database: configuration by name, filters, tags,
 * locations with event descriptions, and time zones. Each test fetches its DAOs from the
 * application context and checks the data it writes itself, in a database shared by the whole
 * class.
 */
package com.jalnotor.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.event.CTimeZone;
import com.jalnotor.core.model.event.Event;
import com.jalnotor.core.model.event.Location;
import com.jalnotor.core.model.filter.Filter;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * Configuration, filters, tags, locations, descriptions and time zones.
 */
public class HelperDAOTest extends DAOTestSupport {

	private final HelperDAO helperDAO = bean("helperDAO");

	@Test
	public void configurationIsStoredByName() {
		ConfigurationDAO dao = bean("configurationDAO");
		dao.save("sync_time", "60");
		Map<String, String> map = new HashMap<String, String>();
		map.put("sync_time", "30");
		map.put("time_zone", "Default");
		dao.save(map);

		assertEquals("30", dao.load("sync_time"));
		// Equality with the map shows that load() returns exactly these two settings, with
		// sync_time overwritten from 60 to 30 by the map save.
		assertEquals(map, dao.load());
		assertEquals(null, dao.load("missing"));
	}

	@Test
	public void filterSaveUpdatesTheEnabledFlagOfADuplicate() {
		FilterDAO dao = bean("filterDAO");
		dao.save(new Filter("holidays", "holiday", true));
		dao.save(new Filter("birthdays", "birthday", true));
		// This filter has the same name and term as the first, so save is expected to update that
		// filter's enabled flag rather than add a third row; Filter.equals ignores the key.
		dao.save(new Filter("holidays", "holiday", false));

		assertEquals(2, dao.load().size());
		assertEquals(Arrays.asList(new Filter("birthdays", "birthday", true)), dao.load(true));
		// load(false) is expected to return only the now disabled holidays filter, which is
		// deleted here.
		dao.delete(dao.load(false).get(0));
		assertEquals(1, dao.load().size());
	}

	@Test
	public void saveTagUpdatesATagOfTheSameName() {
		Tag tag = new Tag("work");
		helperDAO.saveTag(tag);
		Tag calendarTag = new Tag("work");
		calendarTag.setCalendarTag(true);
		calendarTag.setFacebookTag(true);
		// calendarTag has the name work, so saveTag is expected to set the flags on the stored
		// tag; loadTags then lists only the plain tag home.
		helperDAO.saveTag(calendarTag);
		helperDAO.saveTag(new Tag("home"));

		assertEquals("[work]", helperDAO.loadCalendarTags().toString());
		assertEquals("[work]", helperDAO.loadFacebookTags().toString());
		assertEquals("[home]", helperDAO.loadTags().toString());
		helperDAO.deleteTag(helperDAO.loadTags().get(0));
		assertTrue(helperDAO.loadTags().isEmpty());
	}

	@Test
	public void locationsComeNewestFirstAndDescriptionsDistinct() {
		// Locations and events are saved directly through a HibernateTemplate on the sync source
		// DAO's session factory.
		HibernateTemplate ht = new HibernateTemplate(((SyncSourceDAOImpl) bean("syncSourceDAOTarget")).getSessionFactory());
		ht.save(new Location("office", new Date(1000)));
		Location home = new Location("home", new Date(5000));
		ht.save(home);
		// Two events share the pre-description Travel and one has none, so loadPreDescriptions is
		// expected to drop both the duplicate and the null.
		for (String pre : new String[] { "Travel", "Travel", null }) {
			Event event = new Event();
			event.setPreDescription(pre);
			event.setPostDescription("Back");
			event.setLocation(home);
			ht.save(event);
		}

		List<Location> locations = helperDAO.loadLocations();
		assertEquals("home", locations.get(0).getText());
		assertEquals(2, locations.size());
		assertEquals(1, helperDAO.loadLocations(1).size());
		assertEquals(Arrays.asList("Travel"), helperDAO.loadPreDescriptions());
		assertEquals(Arrays.asList("Back"), helperDAO.loadPostDescriptions());
	}

	@Test
	public void timeZonesAreStored() {
		TimeZoneDAO dao = bean("timeZoneDAO");
		dao.saveTimeZone(new CTimeZone("Europe/Berlin"));
		assertEquals("Europe/Berlin", dao.loadTimeZones().get(0).getName());
		assertFalse(dao.loadTimeZones().isEmpty());
	}
}
