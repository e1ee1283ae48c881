// Stand-in for JIDE Software's commercial status bar package: only the members Jalnotor Connect calls.
package com.jidesoft.status;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/** A status bar item showing a text and an icon; setPreferredWidth fixes the width it asks for. */
public class LabelStatusBarItem extends JLabel {
	private int preferredWidth = -1;

	public LabelStatusBarItem() {
		setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
	}

	public void setPreferredWidth(int preferredWidth) {
		this.preferredWidth = preferredWidth;
		revalidate();
	}

	@Override
	public Dimension getPreferredSize() {
		return withWidth(super.getPreferredSize());
	}

	@Override
	public Dimension getMinimumSize() {
		return withWidth(super.getMinimumSize());
	}

	private Dimension withWidth(Dimension d) {
		if (preferredWidth >= 0 && !isPreferredSizeSet()) {
			d.width = preferredWidth;
		}
		return d;
	}
}
