// Stand-in for JIDE Software's commercial status bar package: only the members Jalnotor Connect calls.
package com.jidesoft.status;

import java.awt.Insets;

import javax.swing.JButton;

/** A flat status bar item that fires an ActionEvent to its listeners when it is clicked. */
public class ButtonStatusBarItem extends JButton {
	public ButtonStatusBarItem() {
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setMargin(new Insets(0, 2, 0, 2));
		setHorizontalAlignment(LEFT);
	}
}
