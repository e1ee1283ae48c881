/*
 * Orders folders by name ignoring case, so alpha sorts before Beta; a null folder or name raises
 * NullPointerException.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.util.CSOutlookFolder;

import java.util.Comparator;

/**
 * Orders Outlook folders by name.
 * 
 */
public class OutlookComparator implements Comparator<CSOutlookFolder> {

	public int compare(CSOutlookFolder f1, CSOutlookFolder f2) {
		return f1.getName().compareToIgnoreCase(f2.getName());
	}
}
