/*
 * Builds a demo window from what the store holds. It loads the calendars, the calendar tags and
 * the sync sources, and groups the OUTLOOK sources into CSOutlookDataFile objects. Each control is
 * then filled from those lists, wrapped in a titled box and placed in a two-column grid before the
 * frame is shown. Closing the frame ends the process.
 */
package com.jalnotor.ui.core.example;

import com.jalnotor.core.business.BCalendar;
import com.jalnotor.core.business.BHelper;
import com.jalnotor.core.model.Tag;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.core.util.CSOutlookDataFile;
import com.jalnotor.core.util.CSOutlookFolder;
import com.jalnotor.ui.core.utilities.component.CSAutoCompletionComboBox;
import com.jalnotor.ui.core.utilities.component.CSTagLabel;
import com.jalnotor.ui.core.utilities.component.CalendarCheckBoxList;
import com.jalnotor.ui.core.utilities.component.TagCheckBoxList;
import com.jalnotor.ui.core.utilities.renderer.ColoredCheckBoxListRenderer;
import com.jalnotor.ui.core.wizards.common.OutlookPage;
import com.jidesoft.swing.CheckBoxList;
import com.jidesoft.swing.CheckBoxListCellRenderer;
import com.jidesoft.swing.DefaultSelectable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows in one window the UI core's controls that no screen of the program holds, filled from
 * the calendars, tags and sources stored in the database that jalnotor.db.url names.
 * 
 */
public class ControlsExample {

	public static void main(String[] args) {
		List<CCalendar> calendars = BCalendar.getInstance().loadCalendars();
		List<Tag> tags = BHelper.getInstance().loadCalendarTags();

		// the Outlook data files: the OUTLOOK sources' calendars grouped by their store
		Map<String, CSOutlookDataFile> dataFiles = new LinkedHashMap<String, CSOutlookDataFile>();
		for (SyncSource source : BCalendar.getInstance().loadSyncSources()) {
			if (source.getCalendarType() == CalendarType.OUTLOOK) {
				// The first source of a store makes that store's data file, and later sources with
				// the same store reuse it. Two OUTLOOK sources on store A and one on store B give
				// two files, with A holding two folders. The LinkedHashMap keeps the files in the
				// order their first source came.
				if (!dataFiles.containsKey(source.getOutlookStore())) {
					dataFiles.put(source.getOutlookStore(), new CSOutlookDataFile(source.getOutlookStore()));
				}
				CSOutlookDataFile dataFile = dataFiles.get(source.getOutlookStore());
				// A folder and a calendar are added together, so a file's folder n and calendar n
				// come from the same source and the folder carries the calendar's name;
				// OutlookCalendarTable reads both lists by one row index.
				dataFile.getOutlookFolders().add(new CSOutlookFolder(source.getCalendar().getName()));
				dataFile.getOutlookCalendars().add(source.getCalendar());
			}
		}

		CalendarCheckBoxList calendarList = new CalendarCheckBoxList();
		calendarList.setCalendars(calendars);

		DefaultListModel tagModel = new DefaultListModel();
		for (Tag tag : tags) {
			// Each tag is wrapped in a DefaultSelectable, the element type the tag list's model
			// holds here.
			tagModel.addElement(new DefaultSelectable(tag));
		}
		TagCheckBoxList tagList = new TagCheckBoxList();
		tagList.setModel(tagModel);

		// A plain CheckBoxList over the calendars whose cells are drawn by
		// ColoredCheckBoxListRenderer.
		CheckBoxList coloredList = new CheckBoxList(calendars.toArray()) {

			@Override
			protected CheckBoxListCellRenderer createCellRenderer() {
				return new ColoredCheckBoxListRenderer();
			}
		};

		List<String> names = new ArrayList<String>();
		for (CCalendar calendar : calendars) {
			names.add(calendar.getName());
		}

		// GridLayout(0, 2) fixes two columns and adds rows as needed, so the six boxes below fill
		// three rows.
		JPanel panel = new JPanel(new GridLayout(0, 2));
		add(panel, "CalendarCheckBoxList", new JScrollPane(calendarList));
		add(panel, "TagCheckBoxList", new JScrollPane(tagList));
		add(panel, "ColoredCheckBoxListRenderer", new JScrollPane(coloredList));
		add(panel, "CSTagLabel", new CSTagLabel(tags));
		add(panel, "CSAutoCompletionComboBox", new CSAutoCompletionComboBox(names.toArray()));
		// MULTIPLE lets several calendars be checked at once, and the page gets a new list of the
		// map's data files in first-seen order.
		OutlookPage page = new OutlookPage(OutlookPage.CheckMode.MULTIPLE, new ArrayList<CSOutlookDataFile>(dataFiles.values()));
		page.setPreferredSize(new Dimension(300, 160));
		add(panel, "OutlookPage", page);

		JFrame frame = new JFrame("Jalnotor Connect controls");
		// EXIT_ON_CLOSE ends the process when this window closes.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		// pack comes before setVisible so the frame opens at the grid's preferred size.
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * The control sits at NORTH, so it keeps its preferred height when the grid cell is taller.
	 */
	private static void add(JPanel panel, String title, Component control) {
		JPanel box = new JPanel(new BorderLayout());
		box.setBorder(BorderFactory.createTitledBorder(title));
		box.add(control, BorderLayout.NORTH);
		panel.add(box);
	}
}
