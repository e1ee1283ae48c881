/*
 * A blue label with a hand cursor, optionally underlined through HTML, that turns each mouse click
 * into an ActionEvent sent to the listeners added with addActionListener.
 */
package com.jalnotor.ui.core.utilities.component;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label that works as a link: a click fires an action to its listeners.
 * 
 */
public class LinkLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public LinkLabel(final String text, Icon icon, boolean underline) {
		// The underline comes from wrapping the text in html and u tags, and the text goes in as
		// it is.
		super(underline ? "<html><u>" + text + "</u></html>" : text, icon, LEADING);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// The command is the plain text without the HTML wrapper, so listeners see the
				// text given to the constructor.
				ActionEvent event = new ActionEvent(LinkLabel.this, ActionEvent.ACTION_PERFORMED, text);
				// listenerList is JComponent's shared list, and only its ActionListener entries
				// are called.
				for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
					listener.actionPerformed(event);
				}
			}
		});
	}

	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}
}
