/*
 * Draws each calendar-list row as a styled label whose icon comes from the calendar's sync
 * sources, and listens to the list's mouse events to underline the hovered row. Mouse movement
 * stores the hovered index and entering or leaving toggles an in-list flag, each followed by a
 * repaint; the render method reads both fields to choose underline, strike-through or plain
 * styling. Folder rows get the group icon and plain text. Calendar rows get color, font, text,
 * style and icon from enabled state, access level, selection and sync sources, all set afresh on
 * each call because one label serves every row.
 */
package com.jalnotor.ui.core.utilities.renderer;

import com.jalnotor.core.model.calendar.AbstractSyncSource;
import com.jalnotor.core.model.calendar.AccessLevel;
import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jalnotor.core.model.calendar.SyncSource;
import com.jalnotor.core.util.CSOutlookFolder;
import com.jalnotor.ui.controller.IconFactory;
import com.jalnotor.ui.core.utilities.CSFont;
import com.jidesoft.swing.DefaultSelectable;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders icons in a list depending on the calendar
 * type.
 * 
 */
public class IconListRenderer extends StyledLabel implements ListCellRenderer,
		MouseMotionListener, MouseListener {

	private static final long serialVersionUID = -5900317639109641611L;

	/**
	 * Icons are loaded once per renderer instance and shared by all rows.
	 */
	private ImageIcon syncIcon = IconFactory.CALENDAR_SYNCCAL_16.getIcon();

	private ImageIcon localIcon = IconFactory.CALENDAR_LOCAL_16.getIcon();

	private ImageIcon icalIcon = IconFactory.CALENDAR_ICAL_16.getIcon();

	private ImageIcon outlookIcon = IconFactory.CALENDAR_OUTLOOK_16.getIcon();

	private ImageIcon googleIcon = IconFactory.CALENDAR_GOOGLE_16.getIcon();

	private ImageIcon hubIcon = IconFactory.CALENDAR_HUB_16.getIcon();

	private ImageIcon appleICalIcon = IconFactory.CALENDAR_APPLEICAL_16
			.getIcon();

	private ImageIcon groupIcon = IconFactory.MENU_NEW_GROUP.getIcon();

	@SuppressWarnings("unused")
	private boolean verbose;

	private JList list;

	@SuppressWarnings("unused")
	private int mouseRow;

	/**
	 * True only between mouseEntered and mouseExited, so the underline goes away once the pointer
	 * leaves, even though hoverIndex keeps its last value.
	 */
	private boolean inList = false;

	@SuppressWarnings("unused")
	private boolean isItalicized;

	@SuppressWarnings("unused")
	private FontMetrics fm;

	/**
	 * Row under the pointer as given by locationToIndex; -1 until the first mouse move.
	 */
	private int hoverIndex = -1;

	public IconListRenderer(boolean verbose, JList list) {
		super();
		this.verbose = verbose;
		setFont(CSFont.TreeNodeFont.font());
		setBackground(Color.WHITE);
		this.list = list;
		// The renderer registers on the list given here, so hover state follows this list rather
		// than the one passed to each render call.
		list.addMouseListener(this);
		list.addMouseMotionListener(this);
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
		// The repaint is needed because cells are only re-rendered on paint; without it the
		// underline would lag behind the pointer.
		hoverIndex = list.locationToIndex(e.getPoint());
		list.repaint();
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		inList = true;
		list.repaint();
	}

	public void mouseExited(MouseEvent e) {
		inList = false;
		list.repaint();
	}

	// get the list cell render component
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {

		// default setting
		boolean enabled = ((DefaultSelectable) value).isEnabled();

		// Every value is cast to DefaultSelectable, and the object it wraps picks the branch.
		if (((DefaultSelectable) value).getObject() instanceof CSOutlookFolder) {
			CSOutlookFolder folder = (CSOutlookFolder) ((DefaultSelectable) value)
					.getObject();
			setForeground(Color.BLACK);
			setIcon(groupIcon);
			setText(folder.getName());
			setStyleRanges(new StyleRange[] { new StyleRange(0, getText()
					.length(), getFont().getStyle()) });
		} else if (((DefaultSelectable) value).getObject() instanceof CCalendar) {
			CCalendar calendar = (CCalendar) ((DefaultSelectable) value)
					.getObject();

			// set the color
			if (enabled) {
				setForeground(Color.BLACK);
				// A colored calendar whose first sync source is Google shows in its own color; any
				// other enabled calendar stays black.
				if (calendar.getColor() != null
						&& calendar.getSyncSources().get(0).getCalendarType()
								.equals(CalendarType.GOOGLE)) {
					setForeground(calendar.getColor());
				}
			} else {
				setForeground(Color.GRAY);
			}

			// set the text
			String text = calendar.getName().trim();
			// The suffix is two characters either way, so "Work" becomes "Work* " when changed
			// since the last sync and "Work  " otherwise.
			setText(text + (calendar.isModifiedSinceLastSync() ? "* " : "  "));

			// italicize the calendars that are read-only and set the text
			setFont(CSFont.Point11.font());
			// The font was just reset to the base font, so a style from the previous row does not
			// carry over; free/busy calendars are italic as well as read-only ones.
			if (calendar.getAccessLevel().equals(AccessLevel.FREEBUSY)
					|| calendar.getAccessLevel().equals(AccessLevel.READ)) {
				setFont(getFont().deriveFont(Font.ITALIC));
			} else {
				setFont(getFont().deriveFont(Font.PLAIN));
			}

			// bold font
			if (isSelected && enabled) {
				// deriveFont with a style replaces the whole style, so a selected read-only
				// calendar shows bold rather than italic.
				setFont(getFont().deriveFont(Font.BOLD));
			}

			// set the style range. Check for the mouse
			if (hoverIndex == index && inList && enabled) {
				// For "Work* " the trimmed length is 5, so the underline covers the name and
				// asterisk but not the trailing space; an all-blank text falls back to its full
				// length.
				int end = getText().trim().equals("") ? getText().length()
						: getText().trim().length();
				setStyleRanges(new StyleRange[] { new StyleRange(0, end,
						getFont().getStyle(), StyleRange.STYLE_UNDERLINED) });
			} else {
				if (!enabled) {
					// Disabled rows are struck through only over the trimmed text, so trailing
					// spaces stay unlined; enabled rows get one plain range over the full text.
					setStyleRanges(new StyleRange[] { new StyleRange(0,
							getText().trim().length(), getFont().getStyle(),
							StyleRange.STYLE_STRIKE_THROUGH) });
				} else {
					setStyleRanges(new StyleRange[] { new StyleRange(0,
							getText().length(), getFont().getStyle()) });
				}
			}

			// regular sources
			List<AbstractSyncSource> syncSources = new LinkedList<AbstractSyncSource>();
			for (AbstractSyncSource ss : calendar.getSyncSources()) {
				// Local and shared sources are left out of the count, and each non-local source is
				// cast to SyncSource.
				if (!ss.getCalendarType().equals(CalendarType.LOCAL)
						&& !((SyncSource) ss).isShared()) {
					syncSources.add(ss);
				}
			}

			// pick the icon from the sync sources
			ImageIcon icon = null;
			// No counted source gives the local icon, two or more give the sync icon, and exactly
			// one is matched by asking the calendar per type in the fixed order Google, iCal,
			// Outlook, hub, Apple iCal, so an earlier type wins if several match.
			if (syncSources.size() == 0) {
				icon = localIcon;
			} else if (syncSources.size() == 1) {
				if (calendar.getSyncSources(CalendarType.GOOGLE).size() > 0) {
					icon = googleIcon;
				} else if (calendar.getSyncSources(CalendarType.ICAL).size() > 0) {
					icon = icalIcon;
				} else if (calendar.getSyncSources(CalendarType.OUTLOOK).size() > 0) {
					icon = outlookIcon;
				} else if (calendar.getSyncSources(CalendarType.HUB).size() > 0) {
					icon = hubIcon;
				} else if (calendar.getSyncSources(CalendarType.APPLE_ICAL)
						.size() > 0) {
					icon = appleICalIcon;
				} else {
					icon = localIcon;
				}
			} else {
				icon = syncIcon;
			}

			// set the icon
			setIcon(icon);
		} else if (syncIcon != null) {
			// Rows holding any other object change only the icon, keeping the text, font and
			// colors left by the previous call.
			setIcon(syncIcon);
		}
		// The same label is returned for every row and painted as a stamp, which is why per-row
		// state is reset on each call.
		return this;
	}
}
