/*
 * Unit tests for two list renderers. They configure a renderer with a calendar or a folder and
 * then read back its icon, font, colour, text or check box background.
 */
package com.jalnotor.ui.core.utilities.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnotor.core.model.calendar.AccessLevel;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.core.util.CSOutlookFolder;
import com.jidesoft.swing.CheckBoxList;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JList;

import org.junit.Test;

public class RenderersTest {

	@Test
	public void iconRendererShowsTheTypeIconItalicsForReadOnlyGreyForDisabledAndTheFolderName() {
		JList list = new JList();
		IconListRenderer renderer = new IconListRenderer(false, list);
		// A calendar whose only source has READ access is expected to render in italics, with the
		// icon of its source type.
		renderer.getListCellRendererComponent(list, calendar(CalendarType.GOOGLE, AccessLevel.READ), 0, false, false);
		assertEquals("CALENDAR_GOOGLE_16", ((ImageIcon) renderer.getIcon()).getDescription());
		assertTrue(renderer.getFont().isItalic());

		CCalendar disabled = calendar(CalendarType.OUTLOOK, AccessLevel.CONTRIBUTOR);
		disabled.setEnabled(false);
		// CONTRIBUTOR access turns italics off, and a disabled calendar is drawn in grey.
		renderer.getListCellRendererComponent(list, disabled, 1, false, false);
		assertEquals("CALENDAR_OUTLOOK_16", ((ImageIcon) renderer.getIcon()).getDescription());
		assertFalse(renderer.getFont().isItalic());
		assertEquals(Color.GRAY, renderer.getForeground());

		// A folder, rather than a calendar, renders as its name.
		renderer.getListCellRendererComponent(list, new CSOutlookFolder("Inbox"), 2, false, false);
		assertEquals("Inbox", renderer.getText());
	}

	@Test
	public void coloredRendererShowsTheGoogleColour() {
		CCalendar google = calendar(CalendarType.GOOGLE, AccessLevel.CONTRIBUTOR);
		google.setColor(Color.ORANGE);
		// The local subclass exists to reach the protected _checkBox field after rendering.
		class Renderer extends ColoredCheckBoxListRenderer {

			Color checkBoxColour(CCalendar calendar) {
				getListCellRendererComponent(new CheckBoxList(), calendar, 0, false, false);
				return _checkBox.getBackground();
			}
		}
		Renderer renderer = new Renderer();
		assertEquals(Color.ORANGE, renderer.checkBoxColour(google));
		// The Google calendar shows its own colour, while an iCal calendar gives a white check
		// box.
		assertEquals(Color.WHITE, renderer.checkBoxColour(calendar(CalendarType.ICAL, AccessLevel.CONTRIBUTOR)));
	}

	/**
	 * Builds a calendar named "Team" with a single sync source of the given type and access level.
	 */
	private static CCalendar calendar(CalendarType type, AccessLevel accessLevel) {
		CCalendar calendar = new CCalendar("Team");
		SyncSource source = new SyncSource();
		source.setCalendarType(type);
		source.setAccessLevel(accessLevel);
		calendar.getSyncSources().add(source);
		return calendar;
	}
}
