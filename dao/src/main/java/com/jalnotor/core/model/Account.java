package com.jalnotor.core.model;

import com.jalnotor.core.util.EncryptionUtils;

import java.util.Date;

/**
 * An account of a sync service. The password is stored encrypted.
 * 
 */
public class Account {

	private long primaryKey;
	private String login;
	// the encrypted password, as it is stored
	private String password;
	private AccountType accountType;
	private Date lastUsed;

	public long getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * @return the plain password
	 */
	public String getPassword() {
		// Null stays null both ways; every call decrypts again, so the plain password is never
		// kept in the object.
		return password != null ? EncryptionUtils.decrypt(password) : null;
	}

	/**
	 * @param password the plain password
	 */
	public void setPassword(String password) {
		this.password = password != null ? EncryptionUtils.encrypt(password) : null;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public Date getLastUsed() {
		return lastUsed;
	}

	public void setLastUsed(Date lastUsed) {
		this.lastUsed = lastUsed;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality rests on the key alone, so two accounts that both still have key 0 count as
		// equal.
		return obj instanceof Account && ((Account) obj).primaryKey == primaryKey;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit key into an int the way Long.hashCode does, so equal keys give equal
		// hashes.
		return (int) (primaryKey ^ (primaryKey >>> 32));
	}
}
