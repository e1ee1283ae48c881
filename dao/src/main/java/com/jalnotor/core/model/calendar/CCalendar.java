/*
 * A calendar that is also a JIDE selectable whose object is itself. It carries its name, its
 * flags, its tags and its sync sources. Its colour is stored as an RGB integer, its access level
 * is the highest among its sources, and its identity is its primary key once it has one.
 */
package com.jalnotor.core.model.calendar;

import com.jalnotor.core.model.Tag;
import com.jidesoft.swing.DefaultSelectable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A calendar with its sync sources. Lists hold it as a selectable whose object is the calendar itself.
 * 
 */
public class CCalendar extends DefaultSelectable {

	private long primaryKey;
	private String name;
	private boolean deleted;
	private boolean modifiedSinceLastSync;
	/**
	 * A null value means no colour was set.
	 */
	private Integer color;
	private List<AbstractSyncSource> syncSources = new ArrayList<AbstractSyncSource>();
	private Set<Tag> tags = new HashSet<Tag>();
	// columns carried over from older databases
	private boolean facebookEnabled;
	private boolean featured;

	/**
	 * The superclass needs an object at construction, but "this" cannot be passed to it, so the
	 * object is set right after.
	 */
	public CCalendar() {
		super(null);
		setObject(this);
	}

	public CCalendar(String name) {
		this();
		this.name = name;
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isModifiedSinceLastSync() {
		return modifiedSinceLastSync;
	}

	public void setModifiedSinceLastSync(boolean modifiedSinceLastSync) {
		this.modifiedSinceLastSync = modifiedSinceLastSync;
	}

	public Color getColor() {
		// Each call builds a new Color from the stored RGB value, including its alpha. For
		// example, ORANGE is stored as its getRGB value and comes back equal to ORANGE.
		return color != null ? new Color(color.intValue()) : null;
	}

	public void setColor(Color color) {
		this.color = color != null ? Integer.valueOf(color.getRGB()) : null;
	}

	public Set<Tag> getTags() {
		return tags;
	}

	public List<AbstractSyncSource> getSyncSources() {
		// This returns the live list: adding to it adds a source to the calendar.
		return syncSources;
	}

	/**
	 * @param calendarType the type
	 * @return the sources of that type
	 */
	public List<AbstractSyncSource> getSyncSources(CalendarType calendarType) {
		List<AbstractSyncSource> list = new ArrayList<AbstractSyncSource>();
		for (AbstractSyncSource source : syncSources) {
			// Calling equals on the argument means a null type cannot be passed. Sources without a
			// type never match. The result keeps the order of the sources.
			if (calendarType.equals(source.getCalendarType())) {
				list.add(source);
			}
		}
		return list;
	}

	/**
	 * @return the highest access level among the sources
	 */
	public AccessLevel getAccessLevel() {
		// The scan starts at NONE, so a calendar without sources, or whose sources all have a null
		// level, reports NONE.
		AccessLevel level = AccessLevel.NONE;
		for (AbstractSyncSource source : syncSources) {
			// Every source must be a SyncSource, or the cast fails. With sources at READ and
			// CONTRIBUTOR, the result is CONTRIBUTOR, the later constant.
			AccessLevel l = ((SyncSource) source).getAccessLevel();
			if (l != null && l.compareTo(level) > 0) {
				level = l;
			}
		}
		return level;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A calendar with key 0 has not been saved and equals only itself. Saved calendars are
		// equal when their keys match.
		return primaryKey != 0 && obj instanceof CCalendar && ((CCalendar) obj).primaryKey == primaryKey;
	}

	@Override
	public int hashCode() {
		// This folds the 64-bit key into an int. All unsaved calendars hash to 0, which keeps
		// hashCode consistent with equals.
		return (int) (primaryKey ^ (primaryKey >>> 32));
	}

	@Override
	public String toString() {
		return name;
	}
}
