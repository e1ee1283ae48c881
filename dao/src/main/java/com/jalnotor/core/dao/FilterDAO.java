/*
 * Operations for storing filters. They can be loaded all together or restricted by their enabled
 * flag.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.filter.Filter;

import java.util.List;

/**
 * Data access for filters.
 * 
 */
public interface FilterDAO {

	List<Filter> load();

	List<Filter> load(boolean enabled);

	void save(Filter filter);

	void delete(Filter filter);
}
