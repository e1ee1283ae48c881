/*
 * One configuration name and its value, both fixed once the entry is built.
 */
package com.jalnotor.core.model;

/**
 * One name and value of the configuration.
 * 
 */
public class ConfigurationEntry {

	private String name;
	private String value;

	/**
	 * Only code in this package can create an empty entry.
	 */
	ConfigurationEntry() {
	}

	public ConfigurationEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
