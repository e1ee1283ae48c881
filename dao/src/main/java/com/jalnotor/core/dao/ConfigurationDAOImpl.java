/*
 * Stores configuration as name/value ConfigurationEntry rows and exposes them either one name at a
 * time or as a whole map. Saving builds fresh entry objects from the given key and value and hands
 * them to saveOrUpdate, so callers never handle the entity type.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.ConfigurationEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for ConfigurationDAO.
 * 
 */
public class ConfigurationDAOImpl extends HibernateDaoSupport implements ConfigurationDAO {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();
		// Queries run through this template are marked as cacheable.
		getHibernateTemplate().setCacheQueries(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> load() {
		Map<String, String> map = new HashMap<String, String>();
		
		List<ConfigurationEntry> list = (List<ConfigurationEntry>) getHibernateTemplate().find("FROM ConfigurationEntry ce ");
		for (int i = 0; i < list.size(); i++) {
			ConfigurationEntry ce = list.get(i);
			// If two rows share a name, the one read later replaces the earlier value in the map.
			map.put(ce.getName(),ce.getValue());
		}
		return map;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public String load(String name) {
		List<ConfigurationEntry> list = (List<ConfigurationEntry>) getHibernateTemplate().find("FROM ConfigurationEntry ce WHERE ce.name = ?", name);
		// The first matching row wins; an unknown name returns null.
		if(!list.isEmpty()){
			return list.get(0).getValue();
		}
		else
			return null;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void save(String key, String value) {
		getHibernateTemplate().saveOrUpdate(new ConfigurationEntry(key, value));
	}

	/** 
	 * {@inheritDoc}
	 */
	public void save(Map<String, String> newMap) {
		List<ConfigurationEntry> updatedList = new ArrayList<ConfigurationEntry>();
		
		Iterator<Entry<String, String>> i = newMap.entrySet().iterator();
		
		while(i.hasNext()) {
			Entry<String, String> key = i.next();
			updatedList.add(new ConfigurationEntry(key.getKey(), key.getValue()));
		}
		 
		// An empty map gives an empty list, so nothing is written.
		getHibernateTemplate().saveOrUpdateAll(updatedList);
	}
}
