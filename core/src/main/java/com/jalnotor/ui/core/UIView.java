package com.jalnotor.ui.core;

import com.jalnotor.ui.core.utilities.component.BlockableFrame;
import com.jidesoft.docking.DockableHolder;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class UIView extends JFrame implements DockableHolder, BlockableFrame {

	/**
	 * Creates the window's parts.
	 */
	protected abstract void init();

	/**
	 * Lays the window's parts out.
	 */
	protected abstract void drawGui();

	public abstract void updateFrames();
	
	public abstract void setBlocked(boolean block);
	
	
	/**
	 * Sets the position of the dialog
	 * @param parent the window to place the dialog on top of
	 * @param dd the dialog to place
	 */	 	
	public void setWindowPosition(Window parent, Dialog dd) {
		// Centres on the parent using the dialog's preferred size. A dialog larger than the parent
		// ends up above or left of it.
		dd.setLocation(parent.getX() + parent.getWidth() / 2 - dd.getPreferredSize().width / 2, parent.getY() + parent.getHeight() / 2 - dd.getPreferredSize().height / 2);
	}	
	
	/**
	 * Gets the position for the popup relative to the current frame and mouse position.
	 * @param popupComponent the popup component to get position for
	 * @return the x,y point
	 */
	public Point getPopupPosition(Component popupComponent) {

		// The pointer is in screen coordinates, and so are this top-level frame's bounds.
		return getPopupPosition(this, MouseInfo.getPointerInfo().getLocation(), popupComponent.getSize());
	}

	/**
	 * Gets the position for the popup relative to the supplied frame and the mouse position.
	 * The position will be 2 pixels on top or to the right of the mouse pointer.
	 * @param parent the parent frame
	 * @param pointerLocation the mouse pointer location
	 * @param popupSize the size of the popup
	 * @return the x,y point
	 */
	public Point getPopupPosition(Component parent, Point pointerLocation, Dimension popupSize) {

		Point location = new Point();
		int leftX = 0;
		int leftY = 0;

		// Right and bottom edges are taken 10 pixels inside the parent. Example: a parent at x
		// 100, 800 wide, gives frameRightX 890.
		int frameRightX = parent.getWidth() + parent.getX();
		frameRightX = frameRightX - 10;
		int frameRightY = parent.getHeight() + parent.getY();
		frameRightY = frameRightY - 10;


		boolean frameAreaX = pointerLocation.x + popupSize.width < frameRightX;
		boolean frameAreaY = pointerLocation.y + popupSize.height < frameRightY;
		if (!frameAreaX) {
			// Shifts left so the popup ends at the inner edge. Example: pointer x 850 and popup
			// width 100 reach 950, so leftX is 890 - 950 = -60 and the popup starts at 790.
			leftX = frameRightX - (pointerLocation.x + popupSize.width);
		}

		if (!frameAreaY) {
			// Too low for the frame: the popup goes above the pointer, its bottom 2 pixels above
			// it.
			leftY = -1 * (popupSize.height + 2);
		}

		location.setLocation(pointerLocation.x + leftX, pointerLocation.y + leftY);

		// The screen width is that of all monitors together, not of the one holding the pointer.
		if (location.x + popupSize.width >= getScreenDimension().width) {
			location.setLocation(getScreenDimension().width - popupSize.width, location.y);
		}

		// Tests the pointer, not the shifted location, and leaves a 10-pixel margin at the bottom.
		// The y it sets is the same flip the frame test gives.
		if (pointerLocation.y + popupSize.height + 10 >= getScreenDimension().height) {
			location.setLocation(location.x, pointerLocation.y - (popupSize.height + 2));
		}

		return location;
	}

	private Dimension getScreenDimension() {

		// Joins the bounds of every screen, starting from an empty rectangle at 0,0. The result
		// therefore always covers the origin, and only its size is returned.
		GraphicsEnvironment gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Rectangle virtualBounds = new Rectangle();
		GraphicsDevice[] gDevs = gEnv.getScreenDevices();
		for(int j=0; j < gDevs.length; j++) {
			virtualBounds = virtualBounds.union(gDevs[j].getDefaultConfiguration().getBounds());
		}	

		return virtualBounds.getSize();
	}
	
	/**
	 * Gets the position for the popup, converting the screen pointer location to the parent's coordinates first.
	 * @param parent the parent component
	 * @param pointerLocation the mouse pointer location on screen
	 * @param popupSize the size of the popup
	 * @return the x,y point
	 * @see #getPopupPosition(Component, Point, Dimension)
	 */
	public Point getOwnedPopupPosition(Component parent, Point pointerLocation, Dimension popupSize) {
		
		// Converts pointerLocation in place, so the caller's Point ends up in parent's
		// coordinates.
		SwingUtilities.convertPointFromScreen(pointerLocation, parent);
		return getPopupPosition(parent, pointerLocation, popupSize);
	}


	public void setDialogPosition(JDialog dialog) {

		// The same centring as setWindowPosition, on this frame.
		dialog.setLocation(getX() + (getWidth() / 2) -
				(dialog.getPreferredSize().width/2), getY() + (getHeight() / 2) - (dialog.getPreferredSize().height / 2));
	}
}
