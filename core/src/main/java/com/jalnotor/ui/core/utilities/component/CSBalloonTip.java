package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.business.BConfiguration;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A tip in a popup above a component; each toggle shows or hides it.
 * 
 */
public class CSBalloonTip extends CSPopup {

	private static final long serialVersionUID = 1L;

	/**
	 * What a tip says; its title and text are the locale strings tip.&lt;type&gt;.title and .text.
	 */
	public enum PanelType {
		UPGRADE
	}

	private Component component;
	private double vertexPosition = 0.5;

	public CSBalloonTip(Component component, PanelType type) {
		this.component = component;
		// For UPGRADE the keys are tip.upgrade.title and tip.upgrade.text.
		String key = "tip." + type.name().toLowerCase();
		setTitle(BConfiguration.getLocaleString(key + ".title"));
		addContent(new JLabel(BConfiguration.getLocaleString(key + ".text")));
		// Any action from the popup hides the tip.
		addActionListener(e -> hidePopup());
	}

	/**
	 * @param vertexPosition where along the tip's width it points at the component's middle, from 0 (left) to 1 (right)
	 */
	public void setVertexPosition(double vertexPosition) {
		this.vertexPosition = vertexPosition;
	}

	/**
	 * Shows the tip above the component, or hides it if it shows.
	 */
	public void toggleTip() {
		if (isPopupVisible()) {
			hidePopup();
		} else {
			// Validates the window first so the component's location and size are current. The
			// component must be showing in a window.
			SwingUtilities.getWindowAncestor(component).validate();
			Point p = component.getLocationOnScreen();
			Dimension size = getPreferredSize();
			// Example: a component at x 200, 100 wide, a tip 300 wide and vertex 0.5 give x = 200
			// + 50 - 150 = 100. The tip's bottom meets the component's top.
			showPopup(p.x + component.getWidth() / 2 - (int) (vertexPosition * size.width), p.y - size.height, component);
		}
	}
}
