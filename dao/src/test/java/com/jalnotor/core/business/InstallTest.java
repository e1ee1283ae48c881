/*
 * Upgrades a fresh database and checks the default configuration and tags. It then removes one
 * setting and checks that installing another product version's defaults writes that setting back
 * with the other version's value.
 */
package com.jalnotor.core.business;

import static org.junit.Assert.assertEquals;

import com.jalnotor.core.dao.UpgradeDAO;
import com.jalnotor.core.license.ProductVersion;

import java.util.Arrays;

import org.junit.Test;

/**
 * A new database gets the defaults.
 */
public class InstallTest extends UpgradeTestSupport {

	@Test
	public void newDatabaseGetsTheDefaults() {
		BUpgrade.getInstance().upgrade(ProductVersion.CONNECT);

		assertEquals(Arrays.asList("2.1.3"), sql("SELECT VALUE FROM Configuration WHERE NAME = 'version'"));
		assertEquals(Arrays.asList("60"), sql("SELECT VALUE FROM Configuration WHERE NAME = 'sync_time'"));
		assertEquals(Arrays.asList("true"), sql("SELECT LOWER(VALUE) FROM Configuration WHERE NAME = 'startup.default_startup'"));
		assertEquals(Arrays.asList("facebook", "fb", "f8"), sql("SELECT tag_term FROM Tags WHERE facebook_tag = true ORDER BY tag_id"));

		// Removing the row lets installDefault insert it again, so the last assertion sees the
		// CALENDAR default, false, rather than the CONNECT one.
		sql("DELETE FROM Configuration WHERE NAME = 'startup.default_startup'");
		((UpgradeDAO) bean("upgradeDAO")).installDefault(ProductVersion.CALENDAR);
		assertEquals(Arrays.asList("false"), sql("SELECT LOWER(VALUE) FROM Configuration WHERE NAME = 'startup.default_startup'"));
	}
}
