/*
 * Persists Account records through Spring's HibernateTemplate and stamps the last-used time on
 * every save or update. Delete first clears the account from each sync source that refers to it,
 * so those sources remain stored without it.
 */
package com.jalnotor.core.dao;

import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.calendar.SyncSource;

import java.util.Date;
import java.util.List;

import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Default implementation for AccountDAO.
 * 
 */
public class AccountDAOImpl extends HibernateDaoSupport implements AccountDAO {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();
		// Queries issued through this shared template are marked as cacheable.
		getHibernateTemplate().setCacheQueries(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(Account account) {
		HibernateTemplate ht = getHibernateTemplate();

		SyncSource ss = null;
		List<SyncSource> list = ht
				.find("SELECT s FROM SyncSource s WHERE s.account = ?", account);
		// Each referencing source is saved with a null account before the delete, so no stored
		// sync source still points at the removed account.
		for (int i = 0; i < list.size(); i++) {
			ss = list.get(i);
			if (ss == null)
				continue;
			ss.setAccount(null);
			ht.save(ss);
		}

		// merge returns the session's persistent instance, so an account passed in detached can
		// still be deleted.
		ht.delete(ht.merge(account));
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Account> load() {
		return getHibernateTemplate().find("FROM Account a");
	}

	/**
	 * {@inheritDoc}
	 */
	public void save(Account account) {
		account.setLastUsed(new Date());
		getHibernateTemplate().saveOrUpdate(account);
	}

	/**
	 * {@inheritDoc}
	 */
	public void update(Account account) {
		account.setLastUsed(new Date());
		getHibernateTemplate().merge(account);
		getHibernateTemplate().saveOrUpdate(account);
	}
}
