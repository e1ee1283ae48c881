/*
 * Operations for storing accounts: load, save, update and delete.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Account;

import java.util.List;

/**
 * Data access for accounts.
 * 
 */
public interface AccountDAO {

	void delete(Account account);

	List<Account> load();

	void save(Account account);

	void update(Account account);
}
