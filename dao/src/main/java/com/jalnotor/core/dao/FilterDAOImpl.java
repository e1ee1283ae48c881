package com.jalnotor.core.dao;

import com.jalnotor.core.model.filter.Filter;

import java.util.List;

import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for FilterDAO.
 * 
 */
public class FilterDAOImpl extends HibernateDaoSupport implements FilterDAO {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();
		// Queries run through this shared template use the query cache.
		getHibernateTemplate().setCacheQueries(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<Filter> load() {
		return getHibernateTemplate().loadAll(Filter.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public List<Filter> load(boolean enabled) {
		return (List<Filter>) getHibernateTemplate().find(
				"FROM Filter f WHERE f.enabled = ?", new Boolean(enabled));
	}

	/**
	 * {@inheritDoc}
	 */
	public void save(Filter filter) {
		HibernateTemplate ht = getHibernateTemplate();
		
		// A key of 0 marks a filter not yet stored. Only then is an equal stored filter looked
		// for; if one exists, only its enabled flag is updated and no new row is written.
		if (filter.getPrimaryKey() == 0) {
			// new filter is added, check if it already exists

			List<Filter> filters = load();
			for (Filter f : filters) {
				if (filter.equals(f)) {
					// yes this entry is already there, only update the enabled
					// value
					logger.debug("Filter already exists. No filter entry added.");
					f.setEnabled(filter.isEnabled());
					ht.update(f);
					return;
				}
			}
		}

		// Reached for a stored filter, or for a new one with no equal entry.
		getHibernateTemplate().saveOrUpdate(filter);
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(Filter filter) {
		getHibernateTemplate().delete(filter);
	}
}
