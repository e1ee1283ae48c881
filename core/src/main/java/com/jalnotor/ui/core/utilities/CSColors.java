/*
 * Each constant holds one Color made from a 0xRRGGBB value when the enum loads, and callers share
 * that object.
 */
package com.jalnotor.ui.core.utilities;

import java.awt.Color;

/**
 * The colours of the program.
 * 
 */
public enum CSColors {
	PANEL_BACKGROUND(0xFFFFFF), POPUP_BORDER(0x7A8A99), POPUP_TITLE_PANEL(0xDDE6F0);

	private Color color;

	private CSColors(int rgb) {
		color = new Color(rgb);
	}

	public Color color() {
		return color;
	}
}
