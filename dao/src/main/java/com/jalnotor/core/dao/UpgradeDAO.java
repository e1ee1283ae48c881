/*
 * Steps that install or upgrade the database. BUpgrade calls installDefault when no version is
 * stored. Otherwise it calls each upgradeV step whose version is above the stored one, in
 * ascending order, with fixRecurrenceRules and fixAttendees right after upgradeV170. It calls
 * purgeDeletedCalendars in every case.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.license.ProductVersion;

/**
 * Data access for installing and upgrading the database.
 * 
 */
public interface UpgradeDAO {

	void installDefault(ProductVersion productVersion);

	void fixRecurrenceRules();

	void fixAttendees();

	void upgradeV150(ProductVersion productVersion);

	void upgradeV160();

	void upgradeV163();

	void upgradeV170();

	void upgradeV190();

	void purgeDeletedCalendars();

	void upgradeV200();
}
