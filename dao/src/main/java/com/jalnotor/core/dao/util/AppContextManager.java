package com.jalnotor.core.dao.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Holds the one Spring context of the back end.
 * 
 */
public class AppContextManager {

	private static ApplicationContext context;

	/**
	 * @return the context, loaded on the first call
	 */
	public static synchronized ApplicationContext getContext() {
		// The method is synchronized, so callers racing on the first call still load only one
		// context.
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context;
	}
}
