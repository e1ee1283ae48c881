package com.jalnotor.UI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse listener on the logo: the hand cursor while the mouse is over it.
 * 
 */
class LogoCursorListener extends MouseAdapter {

	final ConnectUIView view;

	LogoCursorListener(ConnectUIView view) {
		this.view = view;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// The cursor goes on the logo panel, not on the label this listener sits on.
		view.getLogoPanel().setCursor(view.getHandCursor());
	}

	@Override
	public void mouseExited(MouseEvent e) {
		view.getLogoPanel().setCursor(view.getDefaultCursor());
	}
}
