package com.jalnotor.core.business;

import com.jalnotor.core.dao.ConfigurationDAO;
import com.jalnotor.core.dao.util.AppContextManager;

import java.util.ResourceBundle;

/**
 * Business logic for the configuration and the locale strings.
 * 
 */
public class BConfiguration {

	/**
	 * Loaded once when the class initializes, for the default locale at that moment. A missing key
	 * throws MissingResourceException.
	 */
	private static final ResourceBundle LOCALE = ResourceBundle.getBundle("com.jalnotor.core.locale.jalnotor");

	private static BConfiguration instance;

	/**
	 * Looked up once, when the single instance is built.
	 */
	private ConfigurationDAO configurationDAO = (ConfigurationDAO) AppContextManager.getContext().getBean("configurationDAO");

	public static synchronized BConfiguration getInstance() {
		if (instance == null) {
			instance = new BConfiguration();
		}
		return instance;
	}

	/**
	 * @param key the key of the string
	 * @return the string of the current locale
	 */
	public static String getLocaleString(String key) {
		return LOCALE.getString(key);
	}

	/**
	 * @return whether the program runs on Mac OS
	 */
	public static boolean isMac() {
		// Lower-cased first, so "Mac OS X" matches.
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}

	/**
	 * Stores a configuration value.
	 */
	public void set(String name, String value) {
		configurationDAO.save(name, value);
	}
}
