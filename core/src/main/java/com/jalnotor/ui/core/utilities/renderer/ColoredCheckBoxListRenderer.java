/*
 * Renders a check box list and tints each row's check box: white by default, or the calendar's own
 * color when the row wraps a CCalendar whose first sync source is of Google type.
 */
package com.jalnotor.ui.core.utilities.renderer;

import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.core.model.calendar.CalendarType;
import com.jidesoft.swing.CheckBoxListCellRenderer;
import com.jidesoft.swing.DefaultSelectable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;

public class ColoredCheckBoxListRenderer extends CheckBoxListCellRenderer {

	private static final long serialVersionUID = 1L;

	public ColoredCheckBoxListRenderer() {
		// The cyan set next is only a starting value, since each render call resets the box to
		// white.
		super();

		// initial background of the check box
		_checkBox.setBackground(Color.CYAN);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {

		// get the cell from the super class
		Component myComponent = super.getListCellRendererComponent(list, value,
				index, isSelected, cellHasFocus);

		// set background
		_checkBox.setBackground(Color.WHITE);

		// Only the first sync source decides the tint. The same _checkBox is reused for every row,
		// so the white reset above keeps one Google row's color from showing on the next row.
		if (((DefaultSelectable) value).getObject() instanceof CCalendar
				&& ((CCalendar) ((DefaultSelectable) value).getObject())
						.getSyncSources().get(0).getCalendarType().equals(CalendarType.GOOGLE)) {

			_checkBox.setBackground(((CCalendar) ((DefaultSelectable) value)
					.getObject()).getColor());

		}

		// return the rendered component
		return myComponent;
	}

}
