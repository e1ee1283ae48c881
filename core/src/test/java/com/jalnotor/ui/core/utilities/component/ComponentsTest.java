/*
 * Unit tests for the Swing widgets of the calendar screens. Each test builds a widget from model
 * objects, drives it through its public calls, and asserts what reaches the model or the
 * listeners. The widgets covered are the sortable table, the sync source table and its panel
 * factory, the Outlook calendar list, the calendar check box list, the auto-completion box, the
 * tag label and the popup. The shared helper builds Outlook data files that have one folder and
 * one calendar per name.
 */
package com.jalnotor.ui.core.utilities.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.calendar.AbstractSyncSource;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.core.util.CSOutlookDataFile;
import com.jalnotor.core.util.CSOutlookFolder;
import com.jalnotor.ui.core.wizards.common.OutlookPage;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.Test;

public class ComponentsTest {

	@Test
	public void sortableTableSortsTextIgnoringCase() {
		// The rows are deliberately out of order and mixed in case. A plain String compare would
		// put "Banana" first, because upper-case letters sort before lower-case ones.
		CSSortableTable table = new CSSortableTable(new DefaultTableModel(new Object[][] { { "cherry" }, { "Banana" }, { "apple" } }, new Object[] { "Name" }));
		// The assertion below expects ascending order that ignores case: apple, Banana, cherry.
		table.sortColumn(0, true);
		assertEquals(Arrays.asList("apple", "Banana", "cherry"), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(1, 0), table.getValueAt(2, 0)));
	}

	@Test
	public void syncSourceTableLeavesOutLocalSourcesAndMakesThePanelOfEachType() {
		List<AbstractSyncSource> sources = new ArrayList<AbstractSyncSource>();
		// One source is built for each of seven types, including LOCAL.
		for (CalendarType type : new CalendarType[] { CalendarType.LOCAL, CalendarType.GOOGLE, CalendarType.OUTLOOK,
				CalendarType.APPLE_ICAL, CalendarType.HUB, CalendarType.ICAL, CalendarType.THIRTY_BOXES }) {
			SyncSource source = new SyncSource();
			source.setName(type.name());
			source.setCalendarType(type);
			sources.add(source);
		}
		CSSyncSourceTable table = new CSSyncSourceTable(sources);
		List<String> commands = new ArrayList<String>();
		table.addActionListener(e -> commands.add(e.getActionCommand()));
		// Seven sources give six rows, so the LOCAL source is left out of the table.
		assertEquals(6, table.getRowCount());

		SourcePanelFactory factory = new SourcePanelFactory(table);
		// The expected panels follow the input order minus LOCAL, so row i must hold the i-th
		// non-local source.
		Class<?>[] panels = { CSSyncSourceTable.GooglePanel.class, CSSyncSourceTable.OutlookPanel.class, CSSyncSourceTable.AppleICalPanel.class,
				CSSyncSourceTable.HubPanel.class, CSSyncSourceTable.ICalPanel.class, CSSyncSourceTable.ThirtyBoxesPanel.class };
		for (int row = 0; row < panels.length; row++) {
			Container panel = (Container) factory.createChildComponent(table, table.getValueAt(row, 0), row);
			assertEquals(panels[row], panel.getClass());
			// Every button of every panel is clicked, so the listener only sees what the panels
			// actually forward to the table.
			for (Component c : panel.getComponents()) {
				if (c instanceof JButton) {
					((JButton) c).doClick();
				}
			}
		}
		// Of all those clicks, exactly three commands reach the table's listener, and all of them
		// are ACCOUNTS.
		assertEquals(Arrays.asList("ACCOUNTS", "ACCOUNTS", "ACCOUNTS"), commands);
	}

	@Test
	public void outlookListInSingleModeChecksOneCalendarTellsThePageAndRefusesDisabledFolders() {
		CSOutlookDataFile personal = dataFile("Personal", "Home", "Work"), archive = dataFile("Archive", "Old");
		List<CSOutlookDataFile> dataFiles = Arrays.asList(personal, archive);
		OutlookPage page = new OutlookPage(OutlookPage.CheckMode.SINGLE, dataFiles);
		List<String> events = new ArrayList<String>();
		page.addActionListener(e -> events.add(e.getActionCommand()));
		OutlookCalendarTable table = new OutlookCalendarTable(page, dataFiles);
		// The inner list table is built for the personal data file only, so row 0 is Home and row
		// 1 is Work.
		TableModel model = table.new DataFileListTable(personal, table).getModel();

		model.setValueAt(true, 1, 0);
		// In single mode, checking Work must leave Home and the archive's Old calendar unchecked.
		assertEquals(Arrays.asList(false, true, false), Arrays.asList(personal.getOutlookCalendars().get(0).isEnabled(),
				personal.getOutlookCalendars().get(1).isEnabled(), archive.getOutlookCalendars().get(0).isEnabled()));
		model.setValueAt(false, 1, 0);
		// Checking a calendar tells the page "valid", and unchecking it tells the page "invalid",
		// in that order.
		assertEquals(Arrays.asList("valid", "invalid"), events);

		personal.getOutlookFolders().get(0).setEnabled(false);
		// A disabled folder locks its row, and the set on the next line must have no effect. Work
		// was unchecked above, so nothing is selected.
		assertFalse(model.isCellEditable(0, 0));
		model.setValueAt(true, 0, 0);
		assertFalse(table.anyCalendarsSelected());
	}

	@Test
	public void calendarListCountsTheSelectionThroughItsCalls() {
		CalendarCheckBoxList list = new CalendarCheckBoxList();
		list.setCalendars(Arrays.asList(new CCalendar("Home"), new CCalendar("Work"), new CCalendar("Club")));
		// After selectAll and after deselectAll, the flag is expected to be false. Only a single
		// index changed through the selection model raises it, and adding that index back clears
		// it again.
		list.selectAll();
		assertFalse(list.usedCheckBoxToSelectCalendar());
		list.getCheckBoxListSelectionModel().removeSelectionInterval(1, 1);
		assertTrue(list.usedCheckBoxToSelectCalendar());
		list.addCheckBoxListSelectedIndex(1);
		assertFalse(list.usedCheckBoxToSelectCalendar());
		list.deselectAll();
		assertFalse(list.usedCheckBoxToSelectCalendar());
	}

	@Test
	public void autoCompletionBoxPassesEveryThirdKeyOn() {
		CSAutoCompletionComboBox box = new CSAutoCompletionComboBox();
		List<KeyEvent> passed = new ArrayList<KeyEvent>();
		box.addKeyListener(new KeyAdapter() {

			@Override
			public void keyTyped(KeyEvent e) {
				passed.add(e);
			}
		});
		// Six typed keys go straight to the box's own handler, and only two of them are expected
		// to reach the added listener.
		for (int i = 0; i < 6; i++) {
			box.keyTyped(new KeyEvent(box, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
		}
		assertEquals(2, passed.size());
	}

	@Test
	public void tagLabelShowsTheFacebookIcon() {
		Tag facebook = new Tag("Friends");
		facebook.setFacebookTag(true);
		// Component 0 of the tag label is the container that holds one label per tag, in list
		// order.
		Container tags = (Container) new CSTagLabel(Arrays.asList(facebook, new Tag("Work"))).getComponent(0);
		// Only the Facebook tag's label carries an icon; the plain tag's label has none.
		assertEquals("FACEBOOK_16", ((ImageIcon) ((JLabel) tags.getComponent(0)).getIcon()).getDescription());
		assertNull(((JLabel) tags.getComponent(1)).getIcon());
	}

	@Test
	public void popupShowsItsTitleAndContent() {
		CSPopup popup = new CSPopup();
		popup.setTitle("Reminder");
		JLabel content = new JLabel("Meeting at ten");
		assertSame(content, popup.addContent(content));
		assertEquals("Reminder", popup.getTitle());
		// The content passed to addContent is returned as the same object and ends up inside the
		// popup's component tree.
		assertTrue(SwingUtilities.isDescendingFrom(content, popup));
	}

	/**
	 * Folder i and calendar i are added together, so row i of a data file's table pairs them. The
	 * test relies on this when it disables folder 0 and expects row 0 to lock.
	 */
	private static CSOutlookDataFile dataFile(String name, String... calendars) {
		CSOutlookDataFile dataFile = new CSOutlookDataFile(name);
		for (String calendar : calendars) {
			dataFile.getOutlookFolders().add(new CSOutlookFolder(calendar));
			dataFile.getOutlookCalendars().add(new CCalendar(calendar));
		}
		return dataFile;
	}
}
