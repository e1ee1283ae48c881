/*
 * Renders list cells whose values must all be DefaultSelectable objects. The default renderer
 * draws the wrapped object, and the foreground turns grey when the selectable is disabled.
 */
package com.jalnotor.ui.core.utilities.renderer;

import com.jidesoft.swing.DefaultSelectable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders a selectable as its object's text, grey when it is disabled.
 * 
 */
public class CalendarListRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {

		DefaultSelectable selectable = (DefaultSelectable) value;
		// Passing getObject makes the text the wrapped object's string form, not the selectable's.
		super.getListCellRendererComponent(list, selectable.getObject(), index, isSelected, cellHasFocus);
		if (!selectable.isEnabled()) {
			// Grey is set after the super call, which sets the foreground for the row's selection
			// state first.
			setForeground(Color.GRAY);
		}
		return this;
	}
}
