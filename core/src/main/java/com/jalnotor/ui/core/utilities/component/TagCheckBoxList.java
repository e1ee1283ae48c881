/*
 * A JIDE CheckBoxList whose cells are drawn by CalendarListRenderer, with helpers that read model
 * elements as DefaultSelectable entries.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.ui.core.utilities.renderer.CalendarListRenderer;
import com.jidesoft.swing.CheckBoxList;
import com.jidesoft.swing.DefaultSelectable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListModel;

/**
 * Customized list box for tags
 * 
 */
public class TagCheckBoxList extends CheckBoxList {

	private static final long serialVersionUID = 1L;

	@Override
	protected void init() {
		super.init();
		// Set after super.init() so this renderer is the one in place once base initialization has
		// run.
		setCellRenderer(new CalendarListRenderer());
	}

	// Get all the tags
	public List<DefaultSelectable> getTags() {
		// Each model element must be a DefaultSelectable or the cast throws ClassCastException;
		// the result keeps model order.
		List<DefaultSelectable> list = new ArrayList<DefaultSelectable>(
				getModel().getSize());

		// iterate all elements
		ListModel model = getModel();
		for (int i = 0; i < model.getSize(); i++) {
			list.add((DefaultSelectable) model.getElementAt(i));
		}

		return list;

	}

	// is the check box enabled
	public boolean isCheckBoxEnabled(int index) {
		// An index at or past the model size returns false instead of reading out of range.
		if (index < getModel().getSize()) {
			return ((DefaultSelectable) getModel().getElementAt(index))
					.isEnabled();
		}
		return false;
	}

}
