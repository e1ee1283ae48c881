/*
 * Operations for storing configuration values, one by name or all together as a map.
 */
package com.jalnotor.core.dao;

import java.util.Map;

/**
 * Data access for the configuration.
 * 
 */
public interface ConfigurationDAO {

	Map<String, String> load();

	String load(String name);

	void save(String key, String value);

	void save(Map<String, String> newMap);
}
