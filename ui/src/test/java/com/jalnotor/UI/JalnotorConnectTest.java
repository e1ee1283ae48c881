/*
 * Seeds an in-memory HSQLDB database with one Google account and three calendars, builds the main
 * window on the Swing thread, and checks what it shows and how its commands respond. Each command
 * or view call runs through SwingUtilities.invokeAndWait, so it runs on the event thread and has
 * finished before the assertions read the components. The find helpers walk component trees
 * depth-first to reach the table, toolbar, status items, balloon tip and logo label.
 */
package com.jalnotor.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.core.business.BUpgrade;
import com.jalnotor.core.dao.AccountDAO;
import com.jalnotor.core.dao.CalendarDAO;
import com.jalnotor.core.dao.util.AppContextManager;
import com.jalnotor.core.license.ProductVersion;
import com.jalnotor.core.model.Account;
import com.jalnotor.core.model.AccountType;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.ui.core.account.ManageAccountView;
import com.jalnotor.ui.core.utilities.component.CSBalloonTip;
import com.jalnotor.ui.core.utilities.component.CSSortableTable;
import com.jalnotor.ui.core.utilities.component.CSSyncSourceTable;
import com.jidesoft.action.CommandBar;
import com.jidesoft.status.ButtonStatusBarItem;
import com.jidesoft.status.LabelStatusBarItem;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The program's main window on a database of its own, started as main starts it.
 */
public class JalnotorConnectTest {

	static {
		// A unique name per run gives each JVM a fresh in-memory database, and the static block
		// sets it before the test touches the application context.
		System.setProperty("jalnotor.db.url", "jdbc:hsqldb:mem:ui" + System.nanoTime());
	}

	/**
	 * Saves a calendar with one sync source of the given type. The account may be null, as it is
	 * for the ICAL and LOCAL calendars below.
	 */
	private static void store(String name, CalendarType type, Account account) {
		CCalendar calendar = new CCalendar(name);
		SyncSource source = new SyncSource();
		source.setName(name);
		source.setCalendarType(type);
		source.setAccount(account);
		calendar.getSyncSources().add(source);
		((CalendarDAO) AppContextManager.getContext().getBean("calendarDAO")).save(calendar);
	}

	/**
	 * Pre-order search that checks the root itself first. A non-container has no children, so the
	 * loop runs over an empty array, and null means no match.
	 */
	private static <T> T find(Component root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (Component c : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
			T found = find(c, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static <T> T findInWindows(Class<T> type) {
		for (Window window : Window.getWindows()) {
			// Only showing windows are searched, so hidden or disposed dialogs are skipped; the
			// first match in Window.getWindows order wins.
			T found = window.isShowing() ? find(window, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void mainWindowShowsTheConnectionsAndCarriesOutItsCommands() throws Exception {
		AppContextManager.getContext();
		BUpgrade.getInstance().upgrade(ProductVersion.CONNECT);
		Account account = new Account();
		account.setLogin("me@example.com");
		account.setPassword("secret");
		account.setAccountType(AccountType.GOOGLE);
		((AccountDAO) AppContextManager.getContext().getBean("accountDAO")).save(account);
		store("Work", CalendarType.GOOGLE, account);
		store("Feed", CalendarType.ICAL, null);
		store("Mine", CalendarType.LOCAL, null);

		// The one-element array lets the lambda hand back the instance it builds, since lambdas
		// may only capture effectively final locals.
		final JalnotorConnect[] program = new JalnotorConnect[1];
		SwingUtilities.invokeAndWait(() -> {
			program[0] = new JalnotorConnect();
			program[0].view.setVisible(true);
		});
		final ConnectUIView view = program[0].view;
		assertEquals(BConfiguration.getLocaleString("application.title"), view.getTitle());
		// Three sources are stored but two rows are expected, so the table lists only some of
		// them.
		assertEquals(2, find(view, CSSyncSourceTable.class).getRowCount());
		CommandBar toolbar = find(view, CommandBar.class);
		// The second toolbar component must sit at the inner top-left corner: with 2-pixel insets
		// it is at (2, 2).
		assertEquals(new Point(toolbar.getInsets().left, toolbar.getInsets().top), toolbar.getComponent(1).getLocation());

		// ACCOUNTS must open a showing ManageAccountView whose table lists the one saved account,
		// with the login in column 1.
		SwingUtilities.invokeAndWait(() -> program[0].actionPerformed(new ActionEvent(view, 0, "ACCOUNTS")));
		CSSortableTable accounts = find(findInWindows(ManageAccountView.class), CSSortableTable.class);
		assertEquals(1, accounts.getRowCount());
		assertEquals("me@example.com", accounts.getValueAt(0, 1));

		SwingUtilities.invokeAndWait(() -> program[0].actionPerformed(new ActionEvent(view, 0, "MINIMIZE")));
		// Masked with ICONIFIED because the extended state may carry other bits as well.
		assertEquals(Frame.ICONIFIED, view.getExtendedState() & Frame.ICONIFIED);
		SwingUtilities.invokeAndWait(() -> view.setExtendedState(Frame.NORMAL));

		LabelStatusBarItem status = find(view, LabelStatusBarItem.class);
		SwingUtilities.invokeAndWait(() -> view.setStatusBarMessage("Synchronizing"));
		assertEquals("Synchronizing", status.getText());
		// The idle icon is kept so the next assertion can show that the busy state swaps it.
		Object idle = status.getIcon();
		SwingUtilities.invokeAndWait(() -> view.setStatusBusy(true));
		assertNotEquals(idle, status.getIcon());

		ButtonStatusBarItem upgrade = find(view, ButtonStatusBarItem.class);
		SwingUtilities.invokeAndWait(() -> view.showUpgradeNotificationReminder("http://localhost/upgrade"));
		assertTrue(upgrade.isVisible());
		// The empty task lets events queued by the reminder run before the balloon tip is searched
		// for.
		SwingUtilities.invokeAndWait(() -> { });
		CSBalloonTip tip = findInWindows(CSBalloonTip.class);
		assertTrue(tip.isPopupVisible());
		// The tip must span the button's horizontal centre. For example, a button at x 500 with
		// width 40 has middle 520, which lies inside a tip from 480 of width 100.
		int middle = upgrade.getLocationOnScreen().x + upgrade.getWidth() / 2;
		int left = tip.getLocationOnScreen().x;
		assertTrue(left < middle && middle < left + tip.getWidth());
		SwingUtilities.invokeAndWait(() -> view.hideUpgradeNotification());
		assertFalse(upgrade.isVisible());

		final JLabel message = new JLabel("Synchronized");
		SwingUtilities.invokeAndWait(() -> view.setMessageView(message));
		assertTrue(SwingUtilities.isDescendingFrom(message, view));

		JLabel logo = logoOf(view);
		// The listener is called directly with synthetic events, so no real mouse is needed; the
		// cursor is read from the logo's parent.
		MouseListener hover = logo.getMouseListeners()[0];
		hover.mouseEntered(new MouseEvent(logo, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertEquals(Cursor.HAND_CURSOR, logo.getParent().getCursor().getType());
		hover.mouseExited(new MouseEvent(logo, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
		assertEquals(Cursor.DEFAULT_CURSOR, logo.getParent().getCursor().getType());
	}

	/**
	 * Returns the first JLabel, depth-first, whose first mouse listener is a LogoCursorListener;
	 * only that first listener is checked.
	 */
	private static JLabel logoOf(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getMouseListeners().length > 0
					&& ((JLabel) c).getMouseListeners()[0] instanceof LogoCursorListener) {
				return (JLabel) c;
			}
			JLabel found = c instanceof Container ? logoOf((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
