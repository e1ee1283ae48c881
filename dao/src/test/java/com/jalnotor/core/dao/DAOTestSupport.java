package com.jalnotor.core.dao;

import com.jalnotor.core.dao.util.AppContextManager;

/**
 * Boots the back end on an in-memory database of its own for each test class (each runs in its own JVM).
 */
public abstract class DAOTestSupport {

	static {
		// nanoTime makes the name unique, so no class sees another's data; it is set before any
		// bean lookup boots the context.
		System.setProperty("jalnotor.db.url", "jdbc:hsqldb:mem:test" + System.nanoTime());
	}

	@SuppressWarnings("unchecked")
	protected static <T> T bean(String name) {
		return (T) AppContextManager.getContext().getBean(name);
	}
}
