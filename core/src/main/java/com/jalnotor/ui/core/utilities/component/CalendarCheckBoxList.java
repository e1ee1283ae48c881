/*
 * Check-box list of calendars, drawn with an icon list renderer, whose model is filled from a
 * given calendar list. The field selectionCount is the number of checked boxes last seen. The
 * selection methods here update it after changing the check-box selection, so
 * usedCheckBoxToSelectCalendar reports only changes made since the last call or the last of those
 * methods.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.calendar.CCalendar;
import com.jalnotor.ui.core.utilities.renderer.IconListRenderer;
import com.jidesoft.swing.CheckBoxList;
import com.jidesoft.swing.DefaultSelectable;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class CalendarCheckBoxList extends CheckBoxList {
	
	private static final long serialVersionUID = 1L;
	private int selectionCount = 0;
	private List<CCalendar> matchedCals;

	
	@Override
	protected void init() {
		
		super.init();
		
		setCellRenderer(new IconListRenderer(false, this));
	}
	
	
	@SuppressWarnings("unchecked")
	public List<CCalendar> getCalendars() {
		
		// Copies the model into a new list in index order. Each element is cast to CCalendar, so a
		// model holding anything else throws ClassCastException.
		List list = new ArrayList(getModel().getSize());
		
		ListModel model = getModel();
		for(int i=0; i < model.getSize(); i++) {
			list.add((CCalendar) model.getElementAt(i));
		}
		
		return list;
	}
	
	public void setCalendars(List<CCalendar> calendars) {
		
		DefaultListModel model = new DefaultListModel();
		for (CCalendar calendar : calendars) {
			model.addElement(calendar);
		}
		setModel(model);
	}

	public CCalendar getCalendarAt(int x, int y) {
		
		Point p = new Point(x,y);
		
		int index = locationToIndex(p);
		// locationToIndex returns the nearest cell even for points past the last row, so the
		// bounds check decides whether the point is really on a row. Otherwise null is returned.
		Rectangle bounds = getCellBounds(index,index);
		
		if (bounds != null && bounds.contains(p))
			return ((CCalendar) getModel().getElementAt(index));
		
		return null;
	}
	
	public boolean usedCheckBoxToSelectCalendar() {
		
		// Returns true and records the new count when the number of checked boxes differs from the
		// recorded one. A second call with no change in between returns false.
		if(selectionCount != getCheckBoxListSelectedIndices().length) {
			selectionCount = getCheckBoxListSelectedIndices().length;
			return true;
		}
		
		return false;
	}
	
	public void selectAll() {
		
		int size = getModel().getSize();
		// Checks every row and records the model size as the count directly, rather than reading
		// it back from the selection.
		getCheckBoxListSelectionModel().setSelectionInterval(0, size-1);
		selectionCount = size;
	}
	
	public void deselectAll() {
		
		getCheckBoxListSelectionModel().clearSelection();
		selectionCount = 0;
	}
	
	public void setSelectionMode(int selectionMode) {

		super.setSelectionMode(selectionMode);
		getCheckBoxListSelectionModel().setSelectionMode(selectionMode);
	}
	
	public void addCheckBoxListSelectedIndex(int index) {
		
		super.addCheckBoxListSelectedIndex(index);
		selectionCount = getCheckBoxListSelectedIndices().length;
	}
	
	public void setCheckBoxListSelectedIndex(int index) {

		super.setCheckBoxListSelectedIndex(index);
		selectionCount = getCheckBoxListSelectedIndices().length;
	}

	public void setCheckBoxListSelectedIndices(int[] indices) {
	
		super.setCheckBoxListSelectedIndices(indices);
		selectionCount = getCheckBoxListSelectedIndices().length;
	}
	
	public void addCheckBoxListSelectedValue(Object value, boolean shouldScroll) {
		
		super.addCheckBoxListSelectedValue(value, shouldScroll);
		selectionCount = getCheckBoxListSelectedIndices().length;
	}
	
	public void setCheckBoxListSelectedValue(Object value, boolean shouldScroll) {

		super.setCheckBoxListSelectedValue(value, shouldScroll);
		selectionCount = getCheckBoxListSelectedIndices().length;
	}

	public void disableDuplicates(List<CCalendar> calendars) {
	}
	
	public boolean isCheckBoxEnabled(int index) {
		
		return index < getModel().getSize() ? ((DefaultSelectable)getModel().getElementAt(index)).isEnabled() : false;
	}
}
