/*
 * Auto-completing combo box with the application's normal font and a fixed 22-pixel preferred
 * height. When it is built with the no-argument constructor, key listeners added to it are
 * attached to the editor component instead of the box. They are joined into one multicaster that
 * receives only every third key event. The items constructor hands listeners to the standard
 * registration instead.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.ui.core.utilities.CSFont;
import com.jidesoft.swing.AutoCompletionComboBox;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class CSAutoCompletionComboBox extends AutoCompletionComboBox implements KeyListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Counts pressed, released and typed events together. On reaching 3 it resets to 0 and
	 * forwards that event, so a press, a typed and a release event in a row forward only the third
	 * of them.
	 */
	private int keyStrokeSuppress = 0;
	private KeyListener externalListener;
	private boolean forAccountBox = false;
	
	public CSAutoCompletionComboBox(Object[] items) {
		super(items);
		setFont(CSFont.Normal.font());

		forAccountBox = false;
	}

	public CSAutoCompletionComboBox() {
		super();
		
		setFont(CSFont.Normal.font());

		forAccountBox = true;
	}

	public String getText() {
		return editor.getItem().toString();
	}
	
	public void setText(String str) {
		editor.setItem(str);
		
	}
	
	@Override
	public Dimension getPreferredSize() {

		Dimension dim = super.getPreferredSize();
		
		return new Dimension(dim.width, 22);
	}

	@Override
	public synchronized void addKeyListener(KeyListener l) {

		if(forAccountBox) {
			// The box registers itself on the editor only on the first call, while the multicaster
			// is still null, so it is added just once.
			if(externalListener == null)
				editor.getEditorComponent().addKeyListener(this);
			externalListener = AWTEventMulticaster.add(externalListener, l);
		} else {
			super.addKeyListener(l);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {

		keyStrokeSuppress++;
		if(keyStrokeSuppress == 3) {
			keyStrokeSuppress = 0;
			externalListener.keyPressed(e);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

		keyStrokeSuppress++;
		if(keyStrokeSuppress == 3) {
			keyStrokeSuppress = 0;
			externalListener.keyReleased(e);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {

		keyStrokeSuppress++;
		if(keyStrokeSuppress == 3) {
			keyStrokeSuppress = 0;
			externalListener.keyTyped(e);
		}
	}
}
