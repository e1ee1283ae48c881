package com.jalnotor.ui.controller;

import javax.swing.ImageIcon;

/**
 * The icons of the program. The art is missing: each is a blank placeholder of the size
 * its name ends with (16 where none), described by its name.
 * 
 */
public enum IconFactory {
	CALENDAR_APPLEICAL_16, CALENDAR_GOOGLE_16, CALENDAR_HUB_16, CALENDAR_ICAL_16, CALENDAR_LOCAL_16,
	CALENDAR_OUTLOOK_16, CALENDAR_SYNCCAL_16, CLOSE_X, CONNECT_APP, CONNECT_TOP_RIGHT, EXTERNAL_LINK,
	FACEBOOK_16, ICON_CALENDAR, LOADING_ICON, LOADING_IDLE_ICON, MENU_DUP_16, MENU_NEW_GROUP, MESSAGELOG,
	QUESTION_12, TOOLBAR_ACCOUNTS, TOOLBAR_HELP_16, TOOLBAR_HELP_32, TOOLBAR_MINIMIZE_16,
	TOOLBAR_MINIMIZE_32, TOOLBAR_NEW_CONNECTOR, TOOLBAR_PREFS_16, TOOLBAR_PREFS_32, TOOLBAR_SYNC_32,
	UPGRADE_16;

	public ImageIcon getIcon() {
		// A name ending in _32 or _12 takes that size. Every other name, including those with no
		// size at the end, takes the 16-pixel blank.
		String size = name().endsWith("_32") ? "32" : name().endsWith("_12") ? "12" : "16";
		// The constant's name becomes the icon's description. The resource path is resolved
		// against this class's package.
		return new ImageIcon(IconFactory.class.getResource("icons/blank" + size + ".png"), name());
	}
}
