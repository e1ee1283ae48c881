/*
 * Each constant holds one plain Dialog font of its declared point size, made once and shared;
 * several constants hold equal fonts.
 */
package com.jalnotor.ui.core.utilities;

import java.awt.Font;

/**
 * The fonts of the program.
 * 
 */
public enum CSFont {
	Default(12), DefaultSmaller(11), Normal(12), Point11(11), TreeNodeFont(12);

	private Font font;

	private CSFont(int size) {
		font = new Font(Font.DIALOG, Font.PLAIN, size);
	}

	public Font font() {
		return font;
	}
}
