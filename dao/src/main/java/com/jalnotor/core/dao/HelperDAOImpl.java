/*
 * Serves lookup data: locations newest first, tags split by their calendar and Facebook flags, and
 * the distinct pre and post descriptions already used on events. saveTag matches tags by name, so
 * saving a tag whose name exists updates that row's flags instead of adding one.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.event.Location;

import java.util.List;

import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for HelperDAO.
 * 
 */
public class HelperDAOImpl extends HibernateDaoSupport implements HelperDAO {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();
		getHibernateTemplate().setCacheQueries(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<Location> loadLocations() {
		List<Location> locList = (List<Location>) getHibernateTemplate().find(
				"FROM Location l ORDER BY l.lastUsed DESC");
		return locList;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<Location> loadLocations(int num) {
		// A separate template built from the same session factory keeps the row limit from
		// applying to later queries on the shared template.
		HibernateTemplate ht = new HibernateTemplate(getSessionFactory());
		ht.setMaxResults(num);
		List<Location> locList = (List<Location>) ht.find("FROM Location l ORDER BY l.lastUsed DESC");
		return locList;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<Tag> loadTags() {
		return getHibernateTemplate().find(
		"FROM Tag t WHERE t.calendarTag = ?", Boolean.FALSE);
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveTag(Tag tag) {
		HibernateTemplate ht = getHibernateTemplate();
		
		List<Tag> list = ht.find("FROM Tag t WHERE t.name = ?", tag.getName());
		// Only the three flags are copied onto the stored tag; its other fields keep their stored
		// values.
		if(!list.isEmpty()) {
			// update tag
			Tag t = list.get(0);
			t.setCalendarTag(tag.isCalendarTag());
			t.setEnabled(tag.isEnabled());
			t.setFacebookTag(tag.isFacebookTag());
			ht.update(t);
		} else {
			ht.save(tag);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteTag(Tag tag) {
		getHibernateTemplate().delete(tag);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<String> loadPreDescriptions() {
		List<String> preList = getHibernateTemplate().find(
				"SELECT DISTINCT e.preDescription FROM Event e");
		// DISTINCT yields at most one null, and remove(null) drops the first null, so only real
		// descriptions remain.
		preList.remove(null);
		return preList;
	}

	public List<Tag> loadFacebookTags() {
		return getHibernateTemplate().find("FROM Tag t WHERE t.facebookTag = true");
	}

	public List<Tag> loadCalendarTags() {
		return getHibernateTemplate().find("FROM Tag t WHERE t.calendarTag = true");
	}

	public List<String> loadPostDescriptions() {
		List<String> postList = getHibernateTemplate().find(
				"SELECT DISTINCT e.postDescription FROM Event e");
		// Drops the single null row, as in loadPreDescriptions.
		postList.remove(null);
		return postList;
	}
}
