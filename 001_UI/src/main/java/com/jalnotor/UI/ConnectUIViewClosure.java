package com.jalnotor.UI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse listener on the logo: the hand cursor while the mouse is over it.
 * 
 */
class ConnectUIViewClosure extends MouseAdapter {

	final ConnectUIView outer;

	ConnectUIViewClosure(ConnectUIView view) {
		outer = view;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		ConnectUIView.access$100(outer).setCursor(ConnectUIView.access$000(outer));
	}

	@Override
	public void mouseExited(MouseEvent e) {
		ConnectUIView.access$100(outer).setCursor(ConnectUIView.access$200(outer));
	}
}
