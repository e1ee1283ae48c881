package com.jalnotor.core.business;

import com.jalnotor.core.dao.ConfigurationDAO;
import com.jalnotor.core.dao.UpgradeDAO;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.license.ProductVersion;

/**
 * Installs a new database and carries an older one up to the current version.
 * 
 */
public class BUpgrade {

	/**
	 * Stored after any upgrade. A step whose threshold is above this never runs for a database
	 * already at this version.
	 */
	public static final String VERSION = "2.1.3";

	private static BUpgrade instance;

	private UpgradeDAO upgradeDAO = (UpgradeDAO) AppContextManager.getContext().getBean("upgradeDAO");
	private ConfigurationDAO configurationDAO = (ConfigurationDAO) AppContextManager.getContext().getBean("configurationDAO");

	public static synchronized BUpgrade getInstance() {
		if (instance == null) {
			instance = new BUpgrade();
		}
		return instance;
	}

	/**
	 * Installs the defaults of a new database, or runs each upgrade step above the stored version,
	 * then purges the calendars marked as deleted.
	 */
	public void upgrade(ProductVersion productVersion) {
		String version = configurationDAO.load("version");
		// No stored version means a new database: only the defaults are installed, and this branch
		// does not save the version itself.
		if (version == null) {
			upgradeDAO.installDefault(productVersion);
		} else if (compare(version, VERSION) < 0) {
			// Steps are cumulative and ascending. A 1.4 database runs all six blocks, while a
			// 1.6.3 one starts at 1.7.0.
			if (compare(version, "1.5.0") < 0) {
				upgradeDAO.upgradeV150(productVersion);
			}
			if (compare(version, "1.6.0") < 0) {
				upgradeDAO.upgradeV160();
			}
			if (compare(version, "1.6.3") < 0) {
				upgradeDAO.upgradeV163();
			}
			if (compare(version, "1.7.0") < 0) {
				upgradeDAO.upgradeV170();
				// The fixes run after upgradeV170 and only with it.
				upgradeDAO.fixRecurrenceRules();
				upgradeDAO.fixAttendees();
			}
			if (compare(version, "1.9.0") < 0) {
				upgradeDAO.upgradeV190();
			}
			if (compare(version, "2.0.0") < 0) {
				upgradeDAO.upgradeV200();
			}
			// Saved only after every step returns, so a step that throws leaves the old version
			// and the steps run again next time.
			configurationDAO.save("version", VERSION);
		}
		// Runs on every call, whatever the version.
		upgradeDAO.purgeDeletedCalendars();
	}

	/**
	 * Compares two versions number by number.
	 */
	static int compare(String v1, String v2) {
		// Missing parts count as 0, so "2.0" equals "2.0.0", and "1.10.0" is above "1.9.0". A part
		// such as "2.1b" throws NumberFormatException.
		String[] a = v1.trim().split("\\.");
		String[] b = v2.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int n1 = i < a.length ? Integer.parseInt(a[i]) : 0;
			int n2 = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (n1 != n2) {
				return n1 < n2 ? -1 : 1;
			}
		}
		return 0;
	}
}
