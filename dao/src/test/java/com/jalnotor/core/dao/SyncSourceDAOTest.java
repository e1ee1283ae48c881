/*
 * Stores calendars with one sync source each and checks several things: loading by key, name,
 * source, type and access; leaving out deleted calendars; handling accounts on save and delete;
 * and removing all sources. The calendar helper saves through the calendar DAO, so sources and
 * tags reach the store through their calendar.
 */
package com.jalnotor.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.AccountType;
import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.calendar.AccessLevel;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;

import java.util.List;

import org.junit.Test;

/**
 * Calendars, their sync sources and the accounts behind them.
 */
public class SyncSourceDAOTest extends DAOTestSupport {

	private final CalendarDAO calendarDAO = bean("calendarDAO");
	private final SyncSourceDAO syncSourceDAO = bean("syncSourceDAO");
	private final AccountDAO accountDAO = bean("accountDAO");

	/**
	 * Saves a calendar with the tag tag-<name> and one sync source named <name> with source
	 * src-<name>. The tests look sources up by these names in one shared database, so every
	 * calendar gets a name of its own.
	 */
	private CCalendar calendar(String name, boolean deleted, CalendarType type, AccessLevel level, Account account) {
		CCalendar calendar = new CCalendar(name);
		calendar.setDeleted(deleted);
		calendar.getTags().add(new Tag("tag-" + name));
		SyncSource source = new SyncSource();
		source.setName(name);
		source.setSource("src-" + name);
		source.setCalendarType(type);
		source.setAccessLevel(level);
		source.setAccount(account);
		calendar.getSyncSources().add(source);
		calendarDAO.save(calendar);
		return calendar;
	}

	/**
	 * Every account built here is of type GOOGLE; the tests vary only the login and password.
	 */
	private static Account account(String login, String password) {
		Account account = new Account();
		account.setLogin(login);
		account.setPassword(password);
		account.setAccountType(AccountType.GOOGLE);
		return account;
	}

	/**
	 * Walks the list and returns the first source with that name, or null if none has it; the
	 * tests use this to check membership in a loaded list.
	 */
	private static SyncSource source(List<SyncSource> list, String name) {
		for (SyncSource s : list) {
			if (name.equals(s.getName())) {
				return s;
			}
		}
		return null;
	}

	@Test
	public void calendarsAreStoredWithSourcesAndTags() {
		CCalendar saved = calendar("work", false, CalendarType.GOOGLE, AccessLevel.READ, null);
		calendar("gone", true, CalendarType.ICAL, AccessLevel.READ, null);

		CCalendar loaded = calendarDAO.load(saved.getPrimaryKey());
		assertEquals("work", loaded.getName());
		assertEquals("tag-work", loaded.getTags().iterator().next().getName());
		assertEquals(AccessLevel.READ, loaded.getAccessLevel());
		assertEquals(1, loaded.getSyncSources(CalendarType.GOOGLE).size());
		assertTrue(calendarDAO.load().contains(loaded));
		// The deleted calendar gone is expected to be left out of load(); the check searches the
		// list's text for its name.
		assertFalse(calendarDAO.load().toString().contains("gone"));

		calendarDAO.delete(loaded);
		assertNull(calendarDAO.load(saved.getPrimaryKey()));
		// Deleting the calendar is expected to remove its sync source as well.
		assertNull(syncSourceDAO.loadOnName("work"));
	}

	@Test
	public void sourceLoadsLeaveOutDeletedCalendarsAndFilterByTypeAndAccess() {
		calendar("ical-read", false, CalendarType.ICAL, AccessLevel.READ, null);
		calendar("ical-write", false, CalendarType.ICAL, AccessLevel.CONTRIBUTOR, null);
		calendar("ical-deleted", true, CalendarType.ICAL, AccessLevel.CONTRIBUTOR, null);

		List<SyncSource> all = syncSourceDAO.load();
		assertTrue(source(all, "ical-read") != null && source(all, "ical-write") != null);
		assertNull(source(all, "ical-deleted"));
		// With true, the ICAL load leaves out the READ source and keeps the CONTRIBUTOR one; with
		// false, the READ source is included.
		assertNull(source(syncSourceDAO.load(CalendarType.ICAL, true), "ical-read"));
		assertTrue(source(syncSourceDAO.load(CalendarType.ICAL, true), "ical-write") != null);
		assertTrue(source(syncSourceDAO.load(CalendarType.ICAL, false), "ical-read") != null);
		assertTrue(source(syncSourceDAO.load(false), "ical-read") != null);
		assertNull(source(syncSourceDAO.load(CalendarType.GOOGLE), "ical-read"));
		assertEquals("ical-write", syncSourceDAO.loadOnSource("src-ical-write").getName());
	}

	@Test
	public void saveDropsAccountsOfLocalKindsAndReusesStoredAccounts() {
		// An OUTLOOK source given an account is expected to be stored without it.
		CCalendar outlook = calendar("outlook", false, CalendarType.OUTLOOK, AccessLevel.CONTRIBUTOR, null);
		SyncSource source = (SyncSource) outlook.getSyncSources().get(0);
		source.setAccount(account("o@example.com", "pw"));
		syncSourceDAO.save(source);
		assertNull(syncSourceDAO.loadOnName("outlook").getAccount());

		SyncSource first = (SyncSource) calendar("google1", false, CalendarType.GOOGLE, AccessLevel.CONTRIBUTOR, null).getSyncSources().get(0);
		first.setAccount(account("g@example.com", "secret"));
		syncSourceDAO.save(first);
		// Two separately built accounts with the same login and password are expected to be stored
		// once and shared by both sources, with the password read back as given.
		SyncSource second = (SyncSource) calendar("google2", false, CalendarType.GOOGLE, AccessLevel.CONTRIBUTOR, null).getSyncSources().get(0);
		second.setAccount(account("g@example.com", "secret"));
		syncSourceDAO.save(second);

		Account stored = syncSourceDAO.loadOnName("google1").getAccount();
		assertEquals("secret", stored.getPassword());
		assertEquals(stored, syncSourceDAO.loadOnName("google2").getAccount());
		assertEquals(2, syncSourceDAO.loadOnAccount(stored).size());
	}

	@Test
	public void accountDeleteDetachesItsSources() {
		Account account = account("d@example.com", "pw");
		accountDAO.save(account);
		Account other = account("e@example.com", "pw");
		accountDAO.save(other);
		CCalendar deleted = calendar("old", true, CalendarType.GOOGLE, AccessLevel.READ, account);
		calendar("live", false, CalendarType.GOOGLE, AccessLevel.READ, account);
		// Calendar old is marked deleted and live is not, yet both should lose the deleted
		// account; other keeps its own account.
		calendar("other", true, CalendarType.GOOGLE, AccessLevel.READ, other);

		assertTrue(accountDAO.load().contains(account));
		accountDAO.delete(account);

		assertFalse(accountDAO.load().contains(account));
		assertNull(((SyncSource) calendarDAO.load(deleted.getPrimaryKey()).getSyncSources().get(0)).getAccount());
		assertNull(syncSourceDAO.loadOnName("live").getAccount());
		assertEquals(other, syncSourceDAO.loadOnName("other").getAccount());
	}

	@Test
	public void deleteRemovesEverySourceAndKeepsTheCalendars() {
		CCalendar first = calendar("all1", false, CalendarType.GOOGLE, AccessLevel.READ, null);
		CCalendar second = calendar("all2", true, CalendarType.OUTLOOK, AccessLevel.READ, null);

		// Called without arguments, delete is expected to remove every sync source, including the
		// deleted calendar's, while both calendars stay loadable.
		syncSourceDAO.delete();

		assertTrue(syncSourceDAO.load().isEmpty());
		assertTrue(calendarDAO.load(first.getPrimaryKey()).getSyncSources().isEmpty());
		assertTrue(calendarDAO.load(second.getPrimaryKey()).getSyncSources().isEmpty());
	}
}
