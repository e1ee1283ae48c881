package com.jalnotor.ui.core.utilities.component;

/**
 * A frame whose input can be blocked while it is busy.
 * 
 */
public interface BlockableFrame {

	/**
	 * true blocks the frame's input; false lets it through again.
	 */
	void setBlocked(boolean block);
}
