/*
 * Operations for storing sync sources. They can be loaded by type and contributor access, by id,
 * name, source string, credentials or account, and saved or deleted singly or as lists.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;

import java.util.List;

/**
 * Data access for sync sources.
 * 
 */
public interface SyncSourceDAO {

	void save(SyncSource source);

	void save(List<SyncSource> sources);

	List<SyncSource> load();

	List<SyncSource> load(CalendarType calendarType);

	/**
	 * The contributor flag filters by access level, in the way the implementation defines.
	 */
	List<SyncSource> load(boolean contributor);

	List<SyncSource> load(CalendarType calendarType, boolean contributor);

	SyncSource loadOnId(long id);

	SyncSource loadOnName(String name);

	SyncSource loadOnSource(String source);

	List<SyncSource> loadOnCredentials(String username, String password);

	void delete(SyncSource source);

	/**
	 * With no argument, this delete is not limited to a single source.
	 */
	void delete();

	List<SyncSource> loadOnAccount(Account account);
}
