package com.jalnotor.core.dao.util;

import java.sql.Types;

import org.hibernate.dialect.HSQLDialect;

/**
 * HSQLDB with the integer key columns of the older databases: the upgrade reads keys as Integer.
 * 
 */
public class HSQLIntegerKeyDialect extends HSQLDialect {

	public HSQLIntegerKeyDialect() {
		// Every BIGINT column becomes integer here, not only the key columns.
		registerColumnType(Types.BIGINT, "integer");
	}
}
