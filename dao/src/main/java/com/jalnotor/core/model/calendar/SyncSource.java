/*
 * A stored sync source. It holds its name, its source string, its credentials, an optional
 * account, an access level, a sync direction and Outlook store data.
 */
package com.jalnotor.core.model.calendar;

import com.jalnotor.core.model.Account;

import java.util.Date;

/**
 * A stored sync source of a calendar.
 * 
 */
public class SyncSource extends AbstractSyncSource {

	private long primaryKey;
	private String name;
	private String source;
	private String username;
	/**
	 * Unlike Account, this field keeps the password exactly as it is set.
	 */
	private String password;
	private Account account;
	/**
	 * A new source has CONTRIBUTOR access and the SYNC direction until the setters change them.
	 */
	private AccessLevel accessLevel = AccessLevel.CONTRIBUTOR;
	private SyncType syncType = SyncType.SYNC;
	private boolean shared;
	private Date lastSynchronized;
	private String outlookStore;
	private String outlookEntry;
	// further columns carried over from older databases
	private String description;
	private Date publishedDate;
	private Date lastUpdated;
	private String profile;
	private Date dateAdded;
	private int syncState;
	/**
	 * Boxed so that the column can be empty.
	 */
	private Integer hashValue;

	public long getPrimaryKey() {
		return primaryKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	/**
	 * The level may be set to null. CCalendar.getAccessLevel skips null levels when it looks for
	 * the highest.
	 */
	public AccessLevel getAccessLevel() {
		return accessLevel;
	}

	public void setAccessLevel(AccessLevel accessLevel) {
		this.accessLevel = accessLevel;
	}

	public SyncType getSyncType() {
		return syncType;
	}

	public void setSyncType(SyncType syncType) {
		this.syncType = syncType;
	}

	public boolean isShared() {
		return shared;
	}

	public void setShared(boolean shared) {
		this.shared = shared;
	}

	public Date getLastSynchronized() {
		return lastSynchronized;
	}

	public String getOutlookStore() {
		return outlookStore;
	}

	public void setOutlookStore(String outlookStore) {
		this.outlookStore = outlookStore;
	}
}
