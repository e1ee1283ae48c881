/*
 * Tests ManageAccountTableModel against an in-memory HSQLDB database named by the jalnotor.db.url
 * property. One stored GOOGLE source uses the first account and no source uses the second. Row 0
 * must therefore show the type, the login and true, and row 1 false in the In Use column.
 */
package com.jalnotor.ui.core.account;

import static org.junit.Assert.assertEquals;

import com.jalnotor.core.business.BCalendar;
import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.AccountType;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.ui.core.account.ManageAccountView.ManageAccountTableModel;

import java.util.Arrays;

import org.junit.Test;

public class ManageAccountTableModelTest {

	@Test
	public void showsTheAccountsAndWhetherAStoredSourceUsesThem() {
		// The property is set first, ahead of every BCalendar call.
		System.setProperty("jalnotor.db.url", "jdbc:hsqldb:mem:manageaccounts");
		Account used = new Account(), unused = new Account();
		used.setLogin("anna@example.com");
		used.setAccountType(AccountType.GOOGLE);
		unused.setLogin("ben@example.com");
		CCalendar calendar = new CCalendar("Work");
		BCalendar.getInstance().saveCalendar(calendar);
		SyncSource source = new SyncSource();
		source.setCalendarType(CalendarType.GOOGLE);
		source.setCalendar(calendar);
		source.setAccount(used);
		// The source is stored with the used account, and accountInUse finds it by loading the
		// stored sources.
		BCalendar.getInstance().saveSource(source);

		ManageAccountTableModel model = new ManageAccountTableModel(Arrays.asList(used, unused));
		assertEquals(Arrays.asList("Type", "Login", "In Use"),
				Arrays.asList(model.getColumnName(0), model.getColumnName(1), model.getColumnName(2)));
		assertEquals(Arrays.asList(AccountType.GOOGLE, "anna@example.com", true),
				Arrays.asList(model.getValueAt(0, 0), model.getValueAt(0, 1), model.getValueAt(0, 2)));
		// The second account, used by no source, is reported as not in use.
		assertEquals(false, model.getValueAt(1, 2));
	}
}
