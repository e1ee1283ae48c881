/*
 * On any action, opens its fixed address in the desktop's browser. A malformed address or a
 * failing or unsupported desktop only prints a stack trace.
 */
package com.jalnotor.ui.core.utilities;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

/**
 * Opens a web address in the desktop's browser.
 * 
 */
public class URLActionListener implements ActionListener {

	private String url;

	public URLActionListener(String url) {
		this.url = url;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
