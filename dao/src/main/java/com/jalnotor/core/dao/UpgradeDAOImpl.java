/*
 * Migrates and seeds the application's database through Hibernate sessions, mostly with native
 * SQL. installDefault fills a fresh database with indexes, configuration rows and tags. Each
 * upgradeV… method moves data from one schema layout to the next: it reads rows from the old
 * tables, writes them through JDBC prepared statements on the session's own connection, and only
 * then drops the old tables or columns, so the order of steps inside each callback matters. Most
 * statements go through updateSchema, which swallows every exception, so a step that fails or was
 * already applied does not stop the rest. toInteger smooths over numeric columns that the driver
 * may return as Integer, BigDecimal or BigInteger.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.business.BCalendar;
import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.core.business.BEvent;
import com.jalnotor.core.business.BHelper;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.license.ProductVersion;
import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.calendar.AccessLevel;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.core.model.calendar.SyncType;
import com.jalnotor.core.model.event.Recurrence;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * This class is a DAO class for upgrading the database.
 * 
 */
public class UpgradeDAOImpl extends HibernateDaoSupport implements UpgradeDAO {
	
	/**
	 * Shared by every instance; each migration step logs its completion at debug level.
	 */
	private static Logger logger = Logger.getLogger(UpgradeDAOImpl.class);

	/**
	 * Seeds a new database: the native statements run first inside one callback, then three tags
	 * are saved through the template. Every native statement goes through updateSchema, so an
	 * index or configuration row that already exists is skipped without stopping the others.
	 */
	public void installDefault(final ProductVersion productVersion) {
		final HibernateTemplate ht = getHibernateTemplate();

		final String defaultStartup = ProductVersion.CALENDAR.equals(productVersion) ? "false" : "true";
		
		ht.execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				// Runs like any other statement; if the database rejects it, updateSchema discards
				// the error and the indexes below are still created.
				updateSchema(session, "SET WRITE_DELAY 20 MILLIS");
				
				updateSchema(session, "CREATE INDEX idx_event_modified ON Event(last_modified)");
				
				updateSchema(session, "CREATE INDEX idx_original_pk ON Event(original_event_id)");

				updateSchema(session, "CREATE INDEX idx_eventsource_source ON Event_SyncSource(event_source)");
				
				updateSchema(session, "CREATE INDEX idx_eventsource_synchronized ON Event_SyncSource(event_last_synchronized)");
				
				updateSchema(session, "CREATE INDEX idx_email ON Email(email_address)");
				
				// Pushes any pending Hibernate-managed changes to the database before the
				// configuration inserts start; the native statements above have already executed.
				session.flush();

				// One row per setting, each inserted on its own, so a rejected insert (for example
				// a name that is already present) leaves that single setting unchanged and the
				// others still go in.
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('agenda.display_number','100')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('agenda.range','2 Weeks')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('agenda.range_type','week')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('agenda.range_value','2')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('agenda.skip_empty_days','false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('alarm_last_synchronized','0')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('calendar_tasks','All')");
				// Stored as SQL NULL, not as the text "null".
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('last_synchronized',null)");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('show_tasks','All Tasks')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('status_tasks','All')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('priority_tasks','All')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('sync_time','60')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('tasks_in_view','include_tasks')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('version','2.1.3')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('wizard_last_synchronized','0')");

				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('show.timeconflict_dialog.past', 'true')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('show.timeconflict_dialog', 'true')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('pre_time.default_time', '15')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('post_time.default_time', '15')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('pre_time.default_description', 'Travel')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('post_time.default_description', 'Travel')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('sync_speed', '2')");

				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('calendars.show_all', 'false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('calendars.show_filters', 'true')");
				// defaultStartup is concatenated without quotes, giving a boolean literal rather
				// than a quoted string like the other values.
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('startup.default_startup', " + defaultStartup + ")");

				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('time_format_24', 'Default')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('time_zone', 'Default')");

				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.automatic', 'false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.match.original_calendar', 'false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.match.location', 'false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.match.attendees', 'false')");

				// The callback result is not used by installDefault.
				return null;
			}
		});
		
		// Saved through the template outside the callback, each save as its own operation; each of
		// the three tags is flagged with setFacebookTag(true).
		Tag tag = new Tag("facebook");
		tag.setFacebookTag(true);
		ht.save(tag);
		
		Tag tag1 = new Tag("fb");
		tag1.setFacebookTag(true);
		ht.save(tag1);	
		
		Tag tag2 = new Tag("f8");
		tag2.setFacebookTag(true);
		ht.save(tag2);
		
		logger.debug("Installed default values.");
	}
	
	/**
	 * Loads every Recurrence entity, calls prepare() and then commit() on each, and writes the
	 * whole list back with saveOrUpdateAll; what the two calls change lives in the Recurrence
	 * class.
	 */
	@SuppressWarnings("unchecked")
	public void fixRecurrenceRules() {
		HibernateTemplate ht = getHibernateTemplate();
		List<Recurrence> recurrences = ht.find("FROM Recurrence");
		
		for (Recurrence recurrence : recurrences) {
			recurrence.prepare();
			recurrence.commit();
		}
		
		// Written back only after every entity has been prepared and committed in memory.
		ht.saveOrUpdateAll(recurrences);
		
		logger.debug("Optimized recurrence rules.");
	}
	
	/**
	 * Reads every Event_Attendee row and writes its old type into status and its old status into
	 * type, keyed by event_id and person_id, which swaps the two columns; running it a second time
	 * swaps them back, so it is meant to run once per database.
	 */
	public void fixAttendees() {	
		HibernateTemplate ht = getHibernateTemplate();
		
        ht.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
            	
        		// All rows are loaded into memory first, then updated one at a time through a
        		// plain JDBC statement on the session's connection, outside Hibernate's entity
        		// tracking.
        		List<Object[]> attendees = session.createSQLQuery("SELECT type, status, event_id, person_id FROM Event_Attendee").list();
        		PreparedStatement prep = session.connection().prepareStatement("UPDATE Event_Attendee SET status = ?, type = ? WHERE event_id = ? AND person_id = ?");
				for (Object[] values : attendees) {
					// values[0] is the type column from the SELECT and becomes the status
					// parameter; values[1] goes the other way.
					prep.setObject(1, values[0]);
					prep.setObject(2, values[1]);
					prep.setObject(3, values[2]);
					prep.setObject(4, values[3]);
					prep.execute();
				}
				prep.close();        
				
				return null;
            }
        });
        
        logger.debug("Fixed Attendee status information.");
	}
	
	/**
	 * Converts the old Calendar/CalendarGroup/CalendarNode layout into JalnotorCalendar,
	 * SyncSource, Tags and Calendar_Tags. Calendars in type-3 groups keep their ids, each other
	 * group becomes one virtual calendar with a new id, non-featured type-3 groups become calendar
	 * tags, every old Calendar becomes a SyncSource, event links are moved over, and at the end
	 * the old tables are dropped.
	 */
	public void upgradeV150(final ProductVersion productVersion) {
		HibernateTemplate ht = getHibernateTemplate();
		ht.execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
        		updateSchema(session, "UPDATE Calendar SET facebook_enabled = false WHERE facebook_enabled is null");
				
        		// Holds the old Calendar id of the current membership row in the group loop below.
        		Integer minCId = null;
        		// -1 sentinel for skipping repeated rows. The query is ordered by calendar_id, so
        		// repeats of one calendar sit next to each other: ids 4, 4, 7 insert 4, skip 4,
        		// insert 7.
        		Integer lastCId = -1;
        		// Maps old Calendar id to new JalnotorCalendar id: the identity for calendars
        		// copied here, the group's new id for members of other groups. Every later step
        		// translates ids through this map.
        		Map<Integer, Integer> calendarIdMap = new HashMap<Integer, Integer>();

        		// Create calendars
				List<Object[]> calendars = session.createSQLQuery("SELECT c.calendar_id, c.alias, CAST(c.facebook_enabled AS INT) AS fb, CAST(cg.featured AS INT) AS f, cn.calendar_color FROM Calendar c LEFT JOIN CalendarNode cn ON c.calendar_id=cn.calendar_id LEFT JOIN CalendarGroup cg ON cn.calendargroup_id=cg.calendargroup_id WHERE cg.calendargroup_type=3 ORDER BY c.calendar_id").list();
				PreparedStatement prep = session.connection().prepareStatement("INSERT INTO JalnotorCalendar (calendar_id, name, enabled, facebook_enabled, featured, color) VALUES (?, ?, ?, ?, ?, ?)");
        		for (Object[] values : calendars) {
        			if (((Integer)values[0]).equals(lastCId)) {
        				continue;
        			}
        			
        			lastCId = (Integer)values[0];
        			
        			prep.setObject(1, lastCId);
        			
        			prep.setObject(2, values[1]);
        			prep.setObject(3, true);
        			
        			// The CAST gives 1 for true, and the comparison turns it into a Java boolean
        			// for the insert.
        			prep.setObject(4, ((Integer)values[2]).intValue() == 1);
        			prep.setObject(5, ((Integer)values[3]).intValue() == 1);
        			
        			prep.setObject(6, values[4]);
					prep.execute();
					
					// Calendars from type-3 groups keep their id, so they map to themselves.
					calendarIdMap.put(lastCId, lastCId);
				}
				
        		// -- Initial Calendar Ids
        		Integer max = (Integer)session.createSQLQuery("SELECT MAX(calendar_id) FROM JalnotorCalendar").uniqueResult();
        		// MAX returns null when no calendar was inserted; 0 makes the new id range start
        		// at 1.
        		if (max == null) {
        			max = 0;
        		}
        		
        		// -- Start Regular Id
        		int id = max + 1;
        		
        		// --------------------------------------------------------------------
        		Integer calventId = null;
        		// The calvent calendar takes max + 1, and id itself is not advanced. The group
        		// loop increments before use, so with max = 10 calvent gets 11 and the first group
        		// 12; for other products 11 stays unused.
        		if (productVersion != null && ProductVersion.CALENDAR.equals(productVersion)) {
        			calventId = id;
        			prep.setObject(1, id);
        			prep.setObject(2, "calvent_calendar");
        			prep.setObject(3, true);
        			prep.setObject(4, false);
        			prep.setObject(5, false);
        			// The calvent calendar has no color.
        			prep.setObject(6, null);
					prep.execute();
				}
        		
        		// --------------------------------------------------------------------
        		
        		Map<Integer, Set<Integer>> cgroups = new HashMap<Integer, Set<Integer>>();
        		
        		// Create virtual calendars
        		List<Object[]> cgroupData = session.createSQLQuery("SELECT c.calendar_id, g.calendargroup_id, g.calendargroup_name, CAST(c.facebook_enabled AS INTEGER) AS fb, CAST(g.featured AS INTEGER) AS f, cn.calendar_color FROM CalendarGroup g, CalendarNode cn, Calendar c WHERE g.calendargroup_id=cn.calendargroup_id AND cn.calendar_id=c.calendar_id AND g.calendargroup_type<>3").list();
        		
        		prep.close();
        		prep = session.connection().prepareStatement("INSERT INTO JalnotorCalendar (calendar_id, name, enabled, facebook_enabled, featured, color) VALUES (?, ?, ?, ?, ?, ?)");
        		for (Object[] values : cgroupData) {
        			// Old Calendar id of this member of a non-type-3 group.
        			minCId = (Integer)values[0];
        			
        			Integer cgId = (Integer)values[1];
        			
        			// Once a group has a virtual calendar, further members map to the same new id
        			// by copying the mapping of a member already stored in the set. For group 5
        			// with calendars 2 and 8: 2 gets a new id 12, and 8 then maps to 12 without a
        			// second insert.
        			if (cgroups.containsKey(cgId)) {
        				calendarIdMap.put(minCId, calendarIdMap.get(cgroups.get(cgId).iterator().next()));
        				
        				cgroups.get(cgId).add(minCId);
        				continue;
        			}

        			id++;
        			
        			cgroups.put(cgId, new HashSet<Integer>()); 
        			
        			calendarIdMap.put(minCId, id);

        			prep.setObject(1, id);
        			prep.setObject(2, values[2]);
        			prep.setObject(3, true);
        			prep.setObject(4, ((Integer)values[3]).intValue() == 1);
        			prep.setObject(5, ((Integer)values[4]).intValue() == 1);
        			prep.setObject(6, values[5]);
					prep.execute();
					
					cgroups.get(cgId).add(minCId);
        		}

        		// --------------------------------------------------------------------

				List<Object[]> cgkNodes = session.createSQLQuery("SELECT g.calendargroup_id, gn.parent_id, g.calendargroup_name FROM CalendarGroup g, CalendarGroupNode gn WHERE g.calendargroup_id = gn.child_id AND g.featured = false AND g.calendargroup_type=3").list();
				Map<Integer, Tag> cgroupTags = new HashMap<Integer, Tag>();
				// Child group id to parent group id, used below to walk up the chain of ancestors.
				Map<Integer, Integer> cgkNodeMap = new HashMap<Integer, Integer>();
        		for (Object[] values : cgkNodes) {
        			cgkNodeMap.put((Integer)values[0], (Integer)values[1]);
        			cgroupTags.put((Integer)values[0], new Tag((String)values[2]));
        		}
				
        		// Direct memberships of calendars in non-featured type-3 groups; each one tags the
        		// calendar with that group.
        		cgroupData = session.createSQLQuery("SELECT cn.calendar_id, g.calendargroup_id FROM CalendarGroup g, CalendarNode cn WHERE g.calendargroup_id = cn.calendargroup_id AND g.featured = false AND g.calendargroup_type=3").list();
        		
        		// New calendar id to the set of tag group ids it should carry; the sets remove
        		// duplicates.
        		Map<Integer, Set<Integer>> cgkCalendars = new HashMap<Integer, Set<Integer>>();
        		for (Object[] values : cgroupData) {
        			// Translated to the new id, so members of one virtual calendar share a single
        			// entry.
        			Integer cId = calendarIdMap.get((Integer)values[0]);
        			Integer cgId = (Integer)values[1];
        			
        			if (cgkCalendars.containsKey(cId) == false) {
        				cgkCalendars.put(cId, new HashSet<Integer>());
					}
        			
        			cgkCalendars.get(cId).add(cgId);
				}
        		
        		// -- GK Node
        		cgroupData = session.createSQLQuery("SELECT gn.child_id, gn.parent_id FROM CalendarGroupNode gn, CalendarGroup g WHERE gn.child_id = g.calendargroup_id AND g.featured = false AND g.calendargroup_type<>3").list();

        		for (Object[] values : cgroupData) {
        			Integer cgId = (Integer)values[0];
        			Integer pId = (Integer)values[1];
        			
        			if (cgroups.containsKey(cgId)) {
        				Set<Integer> set = cgroups.get(cgId);

        				for (Integer groupId : set) {
                			// Every member of the group maps to the same new id, so this reaches
                			// the same set once per member; the set keeps one copy of each group.
                			if (cgkCalendars.containsKey(calendarIdMap.get(groupId)) == false) {
                				cgkCalendars.put(calendarIdMap.get(groupId), new HashSet<Integer>());
    						}
                			
                			Set<Integer> scollection = cgkCalendars.get(calendarIdMap.get(groupId));
                			if (pId != null && cgkNodeMap.containsKey(pId)) {
                    			scollection.add(pId);

                    			// Walks up while the next id is itself a key in cgkNodeMap. With
                    			// P→Q, Q→R and R not a key, P and Q are added and R is not; a
                    			// missing parent gives null, which is not a key, and the walk
                    			// stops.
                    			Integer tId = pId;
                    			while (true) {
                    				tId = cgkNodeMap.get(tId);
                    				if (cgkNodeMap.containsKey(tId) == false) {
                    					break;
                    				}
                    				scollection.add(tId);
                    			}
                    		}
        				}
				
        			}
				}
        		
				// ---------------------------------------------------------------------------------------
				
        		// Drop the foreign keys from Calendar_Tags to Calendar
        		DatabaseMetaData metaData = session.connection().getMetaData();
        		// Asks the JDBC metadata for foreign keys that reference CALENDAR, using
        		// upper-case names as the database reports them. Those held by CALENDAR_TAGS are
        		// dropped because that table is about to receive new calendar ids (such as 12)
        		// that are not in Calendar, which is dropped later.
        		ResultSet keys = metaData.getExportedKeys(null,	null, "CALENDAR");
        		while (keys.next()) {
        			if (keys.getString("FKTABLE_NAME").equals("CALENDAR_TAGS")) {
        				String fk = keys.getString("FK_NAME");
        				updateSchema(session, "ALTER TABLE Calendar_Tags DROP CONSTRAINT " + fk);
					}
        		}
        		keys.close();
        		
				// ---------------------------------------------------------------------------------------
        		
        		Integer maxtId = (Integer)session.createSQLQuery("SELECT MAX(tag_id) FROM Tags").uniqueResult();
        		if (maxtId == null) {
        			maxtId = 1;
        		}
        		
        		prep.close();
        		prep = session.connection().prepareStatement("INSERT INTO Tags (tag_id, tag_term, facebook_tag, calendar_tag) VALUES (?, ?, ?, ?)");
        		for (Tag value : cgroupTags.values()) {
        			// Stored on the in-memory Tag so that the Calendar_Tags loop can read the same
        			// key back.
        			value.setPrimaryKey(++maxtId);
        			
        			prep.setObject(1, value.getPrimaryKey());
					prep.setObject(2, value.getName());
					// New tags are calendar tags only, not facebook tags.
					prep.setObject(3, false);
					prep.setObject(4, true);
					prep.execute();
				}
				

        		// ---------------------------------------------------------------------------------------
        		
        		// Map virtual calendars
        		prep.close();
        		prep = session.connection().prepareStatement("INSERT INTO Calendar_Tags (calendar_id, tag_id) VALUES (?, ?)");
        		// One Calendar_Tags row for each tag group collected for the calendar; the key
        		// here is a new calendar id, not a group id.
        		for (Integer cgId : cgkCalendars.keySet()) {
        			Set<Integer> pool = cgkCalendars.get(cgId);
        			
        			for (Integer poolId : pool) {
        				Tag tag = cgroupTags.get(poolId);

        				prep.setObject(1, cgId);
						prep.setObject(2, tag.getPrimaryKey());
						prep.execute();
					}
        			
        			// A calendar that received at least one tag loses its featured flag; the CAST
        			// matches only rows where featured is currently true.
        			if (pool.isEmpty() == false) {
        				session.createSQLQuery("UPDATE JalnotorCalendar SET featured = false WHERE CAST(featured AS INT) = 1 AND calendar_id = " + cgId).executeUpdate();
					}
				}

        		// ---------------------------------------------------------------------------------------

    			List<Object[]> syncSourceData = session.createSQLQuery("SELECT c.calendar_id, c.alias, c.original_calendar_name, c.url, c.last_synchronized, c.access_level, c.description, c.published_date, c.last_updated, c.calendar_type, c.outlook_store, c.outlook_entry, c.profile, c.sync_type, c.date_added, c.sync_state, c.hash_value, c.account_id, cn.calendargroup_id FROM Calendar c LEFT JOIN CalendarNode cn ON c.calendar_id=cn.calendar_id ORDER BY c.calendar_id").list();
        		
        		// Reset because this loop reuses the sentinel from the first calendar loop.
        		lastCId = -1;
        		prep.close();
        		prep = session.connection().prepareStatement("INSERT INTO SyncSource (syncsource_id, name, url, last_synchronized, access_level, description, published_date, last_updated, calendar_type, outlook_store, outlook_entry, profile, sync_type, date_added, sync_state, hash_value, account_id, calendar_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        		for (Object[] values : syncSourceData) {
        			// The calendar this source belongs to; for the calvent alias it is replaced by
        			// calventId, which is null unless the product is CALENDAR.
        			Integer cId = calendarIdMap.get((Integer)values[0]);
        			
        			String alias = (String)values[1];
        			String origName = (String)values[2];

        			if (alias.equals("calvent_calendar")) {
        				cId = calventId;
					}

        			if (((Integer)values[0]).equals(lastCId)) {
        				continue;
        			}
        			lastCId = (Integer)values[0];

        			// The source keeps the old Calendar id, so the Event_Calendar.calendar_id
        			// values copied below already match syncsource_id.
        			prep.setObject(1, lastCId);
        			// Uses the original calendar name when present, except for the calvent alias,
        			// which always uses the alias.
        			prep.setObject(2, origName != null && !alias.equals("calvent_calendar") ? origName : alias);
        			prep.setObject(3, values[3]);
        			prep.setObject(4, values[4]);

        			if (alias.equals("calvent_calendar") == false) {
        				prep.setObject(5, values[5]);
					}
        			else {
            			// The calvent source is stored with READ access, written as the enum's
            			// ordinal number.
            			prep.setObject(5, AccessLevel.READ.ordinal());
					}
        			
        			prep.setObject(6, values[6]);
        			prep.setObject(7, values[7]);
        			prep.setObject(8, values[8]);
        			prep.setObject(9, values[9]);
        			prep.setObject(10, values[10]);
        			prep.setObject(11, values[11]);
        			prep.setObject(12, values[12]);
        			prep.setObject(13, values[13]);
        			prep.setObject(14, values[14]);
        			prep.setObject(15, values[15]);
        			// hash_value is reset to 0 instead of copying values[16].
        			prep.setObject(16, 0);
        			prep.setObject(17, values[17]);
        			// Links the source to its new calendar through calendarIdMap.
        			prep.setObject(18, cId);
					prep.execute();
				}
        		
        		// ---------------------------------------------------------------------------------------
        		
        		List<Object[]> eventSourceData = session.createSQLQuery("SELECT event_id, calendar_id, event_source, alternate_event_source, event_last_synchronized, transparency, visibility FROM Event_Calendar").list();
        		
        		prep.close();
        		// Copied unchanged; the old calendar_id becomes syncsource_id because sources kept
        		// the old calendar ids.
        		prep = session.connection().prepareStatement("INSERT INTO Event_SyncSource (event_id, syncsource_id, event_source, alternate_event_source, event_last_synchronized, transparency, visibility) VALUES (?, ?, ?, ?, ?, ?, ?)");
        		for (Object[] values : eventSourceData) {
        			prep.setObject(1, values[0]);
        			prep.setObject(2, values[1]);
        			prep.setObject(3, values[2]);
        			prep.setObject(4, values[3]);
        			prep.setObject(5, values[4]);
        			prep.setObject(6, values[5]);
        			prep.setObject(7, values[6]);
					prep.execute();
				}
        		
				// ---------------------------------------------------------------------------------------
        		
        		eventSourceData = session.createSQLQuery("SELECT ss.calendar_id, es.event_id FROM event_syncsource es, syncsource ss WHERE es.syncsource_id=ss.syncsource_id").list();

        		prep.close();
        		prep = session.connection().prepareStatement("UPDATE Event SET calendar_id = ? WHERE event_id = ?");
        		for (Object[] values : eventSourceData) {
        			prep.setObject(1, values[0]);
        			prep.setObject(2, values[1]);
					prep.execute();
				}
        		
        		// ---------------------------------------------------------------------------------------
        		
        		List<Object[]> groups = session.createSQLQuery("SELECT filter_name, filter_id FROM Filter WHERE text_column IS NOT NULL AND filter_term IS NULL").list();
        		
        		prep.close();
        		prep = session.connection().prepareStatement("UPDATE Filter SET filter_term = ? WHERE filter_id = ?");
        		for (Object[] values : groups) {
        			prep.setObject(1, values[0]);
        			prep.setObject(2, values[1]);
					prep.execute();
				}
        		prep.close();

				// ---------------------------------------------------------------------------------------

        		updateSchema(session, "UPDATE SyncSource SET shared = false WHERE shared is null");
        		updateSchema(session, "UPDATE SyncSource SET sync_state = 0 WHERE sync_state is null");
				updateSchema(session, "UPDATE JalnotorCalendar SET modified_since_last_sync = false WHERE modified_since_last_sync is null");
				updateSchema(session, "UPDATE JalnotorCalendar SET deleted = false WHERE deleted is null");
        		
				updateSchema(session, "UPDATE Tags SET facebook_tag = true WHERE is_facebook_tag = true");
				updateSchema(session, "UPDATE Tags SET facebook_tag = false WHERE is_facebook_tag = false");
				updateSchema(session, "UPDATE Tags SET facebook_tag = false WHERE facebook_tag is null");
				updateSchema(session, "UPDATE Tags SET calendar_tag = false WHERE calendar_tag is null");
				updateSchema(session, "UPDATE Tags SET enabled = true WHERE enabled is null");
				
				updateSchema(session, "UPDATE Filter SET enabled = false WHERE enabled is null");

				// ---------------------------------------------------------------------------------------
				
				updateSchema(session, "ALTER TABLE Tags DROP COLUMN is_facebook_tag");

				// ---------------------------------------------------------------------------------------
				
				// -- purge stuff
				updateSchema(session, "DROP TABLE FilterNode");
				updateSchema(session, "DROP TABLE CalendarGroupNode");
				updateSchema(session, "DROP TABLE CalendarGroup");
				updateSchema(session, "DROP TABLE CalendarNode");
				updateSchema(session, "DROP TABLE Event_Calendar");
				updateSchema(session, "DROP TABLE Calendar");
				updateSchema(session, "DROP TABLE BrandingProperty");
				updateSchema(session, "DROP TABLE Branding");
				updateSchema(session, "DROP TABLE Event_Contributor");
				updateSchema(session, "DROP TABLE X_Property");
				updateSchema(session, "DROP TABLE Theme");
				
				// -- indexes
				updateSchema(session, "CREATE INDEX idx_eventsource_source ON Event_SyncSource(event_source)");
				updateSchema(session, "CREATE INDEX idx_eventsource_synchronized ON Event_SyncSource(event_last_synchronized)");

				// Run directly rather than through updateSchema, so any exception they raise
				// leaves the callback and reaches the caller of upgradeV150.
				session.createSQLQuery("INSERT INTO Configuration (NAME,VALUE) VALUES ('calendars.show_all', 'false')").executeUpdate();
				session.createSQLQuery("INSERT INTO Configuration (NAME,VALUE) VALUES ('calendars.show_featured', 'true')").executeUpdate();
				session.createSQLQuery("INSERT INTO Configuration (NAME,VALUE) VALUES ('calendars.show_filters', 'true')").executeUpdate();

				return null;
        	}
        });
        
        logger.debug("Updated database to version 1.5.0");
	}
	
	/**
	 * Adds an index on origin_uuid, defaults the new invitation flag, drops the latitude and
	 * longitude columns, removes duplicate phone numbers and addresses, and ends with a
	 * checkpoint.
	 */
	public void upgradeV160() {
		HibernateTemplate ht = getHibernateTemplate();
		ht.execute(new HibernateCallback() {
			@SuppressWarnings("unchecked")
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				updateSchema(session, "CREATE INDEX idx_event_origin_uuid ON Event(origin_uuid)");

				updateSchema(session, "UPDATE Event_SyncSource SET invitation = false WHERE invitation is null");
				
				updateSchema(session, "ALTER TABLE Event DROP COLUMN latitude");
				updateSchema(session, "ALTER TABLE Event DROP COLUMN longitude");
				
				logger.debug("Delete invalid database entries");
				
				// Keeps the lowest id for each identical group: phone rows 3 and 9 with the same
				// number and person keep 3 and delete 9. Both deletes share one try, so a failure
				// in the first skips the second, and the error is only logged.
				try {
					String sql = "DELETE FROM phone_number WHERE phone_number_id NOT IN (SELECT MIN(phone_number_id) AS phone_number_id ";
					sql += "FROM phone_number GROUP BY phone_number, person_id)";
					session.createSQLQuery(sql).executeUpdate();
					
					sql = "DELETE FROM address WHERE address_id NOT IN (SELECT MIN(address_id) AS address_id FROM address ";
					sql += "GROUP BY address_type, street, city, zip_postal, state_province, country, person_id)";
					session.createSQLQuery(sql).executeUpdate();
				}
				catch (Exception e) {
					logger.debug("Error while deleting invalid database entries");
				}
				
				// Issued last, after the cleanup deletes, through updateSchema so a rejection is
				// ignored.
				updateSchema(session, "CHECKPOINT");
				
				return null;
			}
        });
        
        logger.debug("Updated database to version 1.6.0");
	}

	/**
	 * Fills defaults for new nullable columns and inserts the duplicate-removal settings; inserts
	 * rejected for existing names leave the old values in place. original_calendar is inserted as
	 * 'true' here, while installDefault uses 'false' and upgradeV190 later forces 'false'.
	 */
	public void upgradeV163() {
		HibernateTemplate ht = getHibernateTemplate();
		ht.execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				updateSchema(session, "UPDATE Event_SyncSource SET origin = false WHERE origin is null");
				updateSchema(session, "UPDATE JalnotorCalendar SET sync_enabled = true WHERE sync_enabled is null");
				updateSchema(session, "UPDATE Event SET utc = false WHERE utc is null");
				
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.automatic', 'false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.match.original_calendar', 'true')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.match.location', 'false')");
				updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('dup_removal.match.attendees', 'false')");
				
				return null;
			}
        });
        
        logger.debug("Updated database to version 1.6.3");
	}

	/**
	 * Moves RecurrenceRule rows into Recurrence, using the event id as recurrence_id, and rebuilds
	 * TimeSpace so that the former event_id becomes timespace_id. Rows that fail to insert are
	 * logged and skipped one by one.
	 */
	@SuppressWarnings("unchecked")
	public void upgradeV170() {
		HibernateTemplate ht = getHibernateTemplate();
		ht.execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				// Defaults for the new columns.
				updateSchema(session, "UPDATE JalnotorCalendar SET default = false WHERE default IS NULL");
				updateSchema(session, "UPDATE Event_SyncSource SET update_sequence = 0 WHERE update_sequence IS NULL");
				updateSchema(session, "UPDATE Event SET last_update_sequence = 0 WHERE last_update_sequence IS NULL");
				
				// DISTINCT applies to the whole select list, so an event with two different rules
				// yields two rows; the per-row try lets the loop continue past a row whose insert
				// fails, such as a second row for the same event_id.
				List<Object[]> recurrences = session.createSQLQuery("SELECT DISTINCT(event_id), dtstart, recur_until, recurrence, CAST(exrule AS INT) AS ex, frequency, start_day_of_year, end_day_of_year FROM RecurrenceRule").list();
				PreparedStatement prep = session.connection().prepareStatement("INSERT INTO Recurrence (recurrence_id, dtstart, recur_until, recurrence, exrule, frequency, start_day_of_year, end_day_of_year) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        		for (Object[] values : recurrences) {
        			try {
            			prep.setObject(1, values[0]);
            			prep.setObject(2, values[1]);
            			prep.setObject(3, values[2]);
            			prep.setObject(4, values[3]);
            			// A null exrule would throw here; the exception is caught below, and only
            			// that row is skipped.
            			prep.setObject(5, ((Integer)values[4]).intValue() == 1);
            			prep.setObject(6, values[5]);
            			prep.setObject(7, values[6]);
            			prep.setObject(8, values[7]);
						prep.execute();
					}
        			catch (Exception e) {
        				logger.debug("Unable to update recurrence.", e);
					}
				}
        		prep.close();

				// Dropped only after every rule has been tried.
				updateSchema(session, "DROP TABLE RecurrenceRule");

        		List<Object[]> timespaces = session.createSQLQuery("SELECT DISTINCT(event_id), start_date, end_date, CAST(all_day AS INT) AS allday FROM TimeSpace").list();

				String fk = null;
				
        		DatabaseMetaData metaData = session.connection().getMetaData();
        		// Foreign keys held by TIMESPACE in schema PUBLIC whose referenced column is
        		// EVENT_ID are dropped first, so the event_id column can be dropped.
        		ResultSet keys = metaData.getImportedKeys(null, "PUBLIC", "TIMESPACE");
        		while (keys.next()) {
        			if ("EVENT_ID".equals(keys.getString("PKCOLUMN_NAME"))) {
            			fk = keys.getString("FK_NAME");
            			if (fk != null) {
            				updateSchema(session, "ALTER TABLE TimeSpace DROP CONSTRAINT " + fk);
						}
					}
        		}
        		keys.close();
        		
				updateSchema(session, "ALTER TABLE TimeSpace DROP COLUMN event_id");
				// Clears the old rows; the saved list is inserted again below with event_id as the
				// key.
				updateSchema(session, "DELETE FROM TimeSpace");


				prep = session.connection().prepareStatement("INSERT INTO TimeSpace (timespace_id, start_date, end_date, all_day) VALUES (?, ?, ?, ?)");
        		for (Object[] values : timespaces) {
        			try {
            			prep.setObject(1, values[0]);
            			prep.setObject(2, values[1]);
            			prep.setObject(3, values[2]);
            			// A null all_day makes this row throw inside the try, so only this row is
            			// skipped.
            			prep.setObject(4, ((Integer)values[3]).intValue() == 1);
						prep.execute();
					}
        			catch (Exception e) {
        				logger.debug("Unable to update timespace.", e);
					}
				}
        		prep.close();

				return null;
			}
        });
        
        logger.debug("Updated database to version 1.7.0");
	}

	/**
	 * Works through the business-layer singletons instead of SQL. It makes sure a "My Calendars"
	 * calendar tag exists, sets every sync source to SYNC unless the product property names the
	 * hub plugin, gives every untagged calendar that tag, and resets one setting.
	 */
	@SuppressWarnings("unchecked")
	public void upgradeV190() {
		BHelper bHelper = BHelper.getInstance();
		List<Tag> tags = bHelper.loadCalendarTags();
		
		Tag tagCalendars = null;
		// Exact name match among the tags returned by loadCalendarTags; the first match wins.
		for (Tag tag : tags) {
			if ("My Calendars".equals(tag.getName())) {
				tagCalendars = tag;
				break;
			}
		}
		
		if (tagCalendars == null) {
			tagCalendars = new Tag("My Calendars");
			tagCalendars.setCalendarTag(true);
			tagCalendars.setEnabled(true);

			bHelper.saveTag(tagCalendars);
		}

		BCalendar bCalendar = BCalendar.getInstance();
		
		// Force all sync sources to the SYNC type, except in the hub plugin
		if (!"Jalnotor Hub Plugin".equals(System.getProperty("com.jalnotor.product"))) {
		
			List<SyncSource> syncSources = bCalendar.loadSyncSources();
			
			int count = 0;
			for (SyncSource syncSource : syncSources) {
				// Only sources that are not already SYNC are saved, and only those are counted.
				if (syncSource.getSyncType() != SyncType.SYNC) {
					syncSource.setSyncType(SyncType.SYNC);
					bCalendar.saveSource(syncSource);
					count++;
				}
			}
			
			if (count > 0) {
				logger.debug("Fixed " + count + " invalid sync types.");
			}
		}
		
		// Fix Tags 1.9.0
		List<CCalendar> calendars = bCalendar.loadCalendars();
		for (CCalendar calendar : calendars) {
			// Calendars that already have any tag keep their tags as they are.
			if (calendar.getTags().isEmpty()) {
				calendar.getTags().add(tagCalendars);
				bCalendar.saveCalendar(calendar);
			}
		}
		
		// Fix settings 1.9.0
		BConfiguration.getInstance().set("dup_removal.match.original_calendar", "false");
		
        logger.debug("Updated database to version 1.9.0");
	}
	
	/**
	 * Deletes the events of each calendar flagged deleted, then the calendar itself, through the
	 * "calendarDAOTarget" bean from the application context. Each calendar has its own try, so one
	 * failure does not stop the rest. The logged count is the number found, including any whose
	 * deletion threw.
	 */
	@SuppressWarnings("unchecked")
	public void purgeDeletedCalendars() {
		List<CCalendar> calendars = getHibernateTemplate().find("FROM CCalendar c WHERE c.deleted = true");
		
		BEvent bEvent = BEvent.getInstance();
		
		CalendarDAO calendarDAO = (CalendarDAO)AppContextManager.getContext().getBean("calendarDAOTarget");

		int count = calendars.size();
		for (CCalendar calendar : calendars) {
			try {
				bEvent.deleteEventsOnCalendar(calendar);
				calendarDAO.delete(calendar);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (count > 0) {
			logger.debug("Purged " + count + " invalid calendars.");
		}
	}

	/**
	 * Recomputes start_day_of_year and end_day_of_year for every recurrence as month * 100 + day;
	 * 5 March becomes 305. The end is dtstart moved forward by the old end-minus-start span.
	 * Returns the number of rows updated through the callback result.
	 */
	private void fixRecurrenceQueryParams() {
        Integer count = (Integer)getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
            	
        		// The database computes the month-day code of dtstart and the old span; both can
        		// come back as BigDecimal or BigInteger, hence toInteger.
        		List<Object[]> recurrences = session.createSQLQuery("SELECT recurrence_id, dtstart, (100 * month(dtstart) + day(dtstart)) AS start, (end_day_of_year-start_day_of_year) AS diff FROM Recurrence").list();

        		PreparedStatement prep = session.connection().prepareStatement("UPDATE Recurrence SET start_day_of_year = ?, end_day_of_year = ? WHERE recurrence_id = ?");
        		
        		Calendar cal = Calendar.getInstance();
        		Integer count = 0;
        		
        		for (Object[] oRecurrence : recurrences) {
        			Date start = (Date)oRecurrence[1];
        			Integer qstart = toInteger(oRecurrence[2]);
        			
        			// Rows without dtstart are skipped and not counted.
        			if (start == null) {
        				continue;
					}
        			
        			// Falls back to Java when the SQL expression gave no integer; Calendar.MONTH
        			// is zero-based, so 1 is added (March is 2, giving 305).
        			if (qstart == null) {
        				cal.setTime(start);

        				qstart = cal.get(Calendar.MONTH) + 1;
        				qstart = qstart * 100 + cal.get(Calendar.DAY_OF_MONTH); 
					}

        			Integer diff = toInteger(oRecurrence[3]);
        			// Without a stored span, the start code itself is used as the number of days,
        			// so 305 adds 305 days.
        			if (diff == null) {
        				diff = qstart;
					}
        			
        			// A negative span means the old range crossed the year end. The number of days
        			// in dtstart's year is added: -340 in a 365-day year becomes 25.
        			if (diff < 0) {
        				cal.setTime(start);
        				diff += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
        				cal.add(Calendar.DATE, diff);
					}

        			// Resets cal to dtstart before the final shift: 16 December plus 25 days is 10
        			// January, giving qend 110.
        			cal.setTime(start);
        			cal.add(Calendar.DATE, diff);
        			
        			Integer qend = cal.get(Calendar.MONTH) + 1;
        			qend = qend * 100 + cal.get(Calendar.DAY_OF_MONTH); 
        			
    				prep.setInt(1, qstart);
    				prep.setInt(2, qend);
    				
        			// The id can also come back as a non-Integer number, so it goes through
        			// toInteger.
        			prep.setObject(3, toInteger(oRecurrence[0]));
        			prep.execute();

        			count++;
				}
        		prep.close();
        		
				return count;
            }
        });
        
        // The callback's Integer result, which is never null because the loop starts it at 0.
        if (count > 0) {
			logger.debug("Fixed " + count + " recurrence query params.");
		}
	}

	/**
	 * First recomputes the recurrence query fields in their own callback. Then it moves
	 * Event_Location links into Event.location_id, removes repeated phone numbers, adjusts
	 * configuration and drops columns. Finally it deletes the events of the calvent calendar
	 * outside any callback.
	 */
	public void upgradeV200() {
		HibernateTemplate ht = getHibernateTemplate();
		
		// Execute Optimization 2.0.0
		fixRecurrenceQueryParams();
        
		ht.execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				
				// Only HibernateException is caught here; an SQLException from the JDBC statement
				// propagates out of the callback.
				try {
					List<Object[]> locations = session.createSQLQuery("SELECT location_id, event_id FROM Event_Location").list();
	        		PreparedStatement prep = session.connection().prepareStatement("UPDATE Event SET location_id = ? WHERE event_id = ?");
	        		Integer count = 0;
	        		for (Object[] values : locations) {
	        			prep.setObject(1, values[0]);
	        			prep.setObject(2, values[1]);
	        			prep.execute();
	        			count++;
					}
	        		prep.close();
	        		if (count > 0) {
						logger.debug("Updated " + count + " location references.");
					}
	
					// The link table is dropped only after every event has been updated.
					updateSchema(session, "DROP TABLE Event_Location");
				}
	        	catch (HibernateException e) {
	        		logger.debug("Ignored location table update.");
				}
	        	
	        	try {
					// Sorting puts identical (person, number, type) rows next to each other, so a
					// row equal to the one before it is a repeat. Rows 1, 4 (same person, number,
					// type) and 6 (different type) delete only 4.
					List<Object[]> personPhones = session.createSQLQuery("SELECT phone_number_id, phone_number_type, phone_number, person_id FROM Phone_Number ORDER BY person_id, phone_number, phone_number_type").list();
					
					List<Integer> deleteStatements = new LinkedList<Integer>();
					
					String lastPhone = "";
					Integer lastPType = 0;
					Integer lastPerson = 0;
					for (Object[] values : personPhones) {
						Integer id = toInteger(values[0]);
						Integer type = toInteger(values[1]);
						String phone = (String)values[2];
						Integer person = toInteger(values[3]);
						
						if (lastPerson.equals(person) && lastPhone.equals(phone) && lastPType.equals(type)) {
							deleteStatements.add(id);
						}
						
						lastPerson = person;
						lastPhone = phone;
						lastPType = type;
					}
					
					for (Integer id : deleteStatements) {
						// Deletes are collected during the scan and run afterwards, one statement
						// per id, each through updateSchema.
						updateSchema(session, "DELETE FROM Phone_Number WHERE phone_number_id = '" + id + "'");
					}
				}
	        	catch (HibernateException e) {
	        		logger.debug("Ignored person updates.");
				}
	        	
	    		// Inserted again in case the rows are missing; if they already exist the insert is
	    		// rejected and ignored.
	    		updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('time_format_24', 'Default')");
	    		updateSchema(session, "INSERT INTO Configuration (NAME,VALUE) VALUES ('time_zone', 'Default')");

	        	// Remove Calvent data
	        	updateSchema(session, "ALTER TABLE Event DROP COLUMN calvent_url");
	        	updateSchema(session, "ALTER TABLE Event DROP COLUMN preview_url");
	        	updateSchema(session, "ALTER TABLE Event DROP COLUMN calvent_viewed");
	    		// Event type 4 is mapped to 0 after the calvent columns are dropped.
	    		updateSchema(session, "UPDATE Event SET event_type = 0 WHERE event_type = 4");

	        	// Deletes these configuration rows by name; a name that is absent affects nothing.
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'calvent_time'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'expiry_date'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'product_version'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'ignore_feature_sync'");
	        	
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'google_email'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'google_password'");
	        	
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'jalnotor_username'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'jalnotor_password'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'jalnotor_product_key'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'jalnotor_user_key'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'jalnotor_product_key_v2'");

	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'last_calinfo_modified'");
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'default_calendar'");
	        	
	        	updateSchema(session, "DELETE FROM Configuration WHERE name = 'jalnotor_starts'");
	        	
				return null;
			}
        });
        
        // Runs after the callback. It looks up the source named calvent_calendar and deletes the
        // events of the first match's calendar only; the calendar and source stay. Any failure is
        // logged and the upgrade still completes.
        try {
        	// Delete the events of the calvent calendar
			List<SyncSource> sources = ht.find("FROM SyncSource s WHERE s.name = ?", "calvent_calendar");
			if (sources.isEmpty() == false) {
				SyncSource s = sources.get(0);
				BEvent.getInstance().deleteEventsOnCalendar(s.getCalendar());
			}
		}
        catch (Exception e) {
        	logger.debug("Unable to delete calvent calendar.");
		}

        logger.debug("Updated database to version 2.0.0");
	}
	
	/**
	 * Returns an Integer as it is, a BigDecimal cut toward zero and then taken as int (305.9 gives
	 * 305), a BigInteger as int, and null for anything else, including null and Long.
	 */
	private Integer toInteger(Object o) {
		if (o instanceof java.lang.Integer) {
			return (Integer)o;
		}
		else {
			if (o instanceof java.math.BigDecimal) {
				return ((java.math.BigDecimal)o).toBigInteger().intValue();
			}
			else {
				if (o instanceof java.math.BigInteger) {
					return ((java.math.BigInteger)o).intValue();
				}
				else {
					return null;
				}
			}
		}
	}

	/**
	 * Runs any native SQL, DDL or DML, and discards every exception and the update count. Steps
	 * such as creating an existing index, inserting an existing configuration row or dropping a
	 * missing table therefore fail quietly, and callers rely on this to continue with the next
	 * step.
	 */
	private void updateSchema(Session session, String sql) {
		try {
			session.createSQLQuery(sql).executeUpdate();
		}
		catch (Exception e) {}
	}
}
