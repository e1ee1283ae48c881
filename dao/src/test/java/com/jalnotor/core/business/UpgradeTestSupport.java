/*
 * Gives the upgrade tests direct JDBC access to the HSQLDB database named by the jalnotor.db.url
 * property.
 */
package com.jalnotor.core.business;

import com.jalnotor.core.dao.DAOTestSupport;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Reads and writes the test database with plain SQL.
 */
public abstract class UpgradeTestSupport extends DAOTestSupport {

	/**
	 * Runs the statements in order on one connection and returns the rows of every query together,
	 * each row's columns joined by | and a null column written as null; an SQL error ends the run
	 * and is rethrown unchecked.
	 */
	protected static List<String> sql(String... statements) {
		List<String> rows = new ArrayList<String>();
		try (Connection c = new org.hsqldb.jdbcDriver().connect(System.getProperty("jalnotor.db.url"), props());
				Statement s = c.createStatement()) {
			for (String statement : statements) {
				if (s.execute(statement)) {
					ResultSet rs = s.getResultSet();
					while (rs.next()) {
						StringBuilder row = new StringBuilder();
						for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
							row.append(i > 1 ? "|" : "").append(rs.getString(i));
						}
						rows.add(row.toString());
					}
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}

	private static Properties props() {
		Properties props = new Properties();
		props.setProperty("user", "sa");
		return props;
	}
}
