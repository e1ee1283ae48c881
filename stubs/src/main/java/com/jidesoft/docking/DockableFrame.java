// Stand-in for JIDE Software's commercial docking framework: only the members Jalnotor Connect calls.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/** A frame of the docking manager; its content pane fills it. */
public class DockableFrame extends JPanel {
	private Container contentPane;
	private String key;
	private String title;
	private Icon frameIcon;

	public DockableFrame(String key) {
		super(new BorderLayout());
		this.key = key;
		setContentPane(new JPanel(new BorderLayout()));
	}

	public Container getContentPane() {
		return contentPane;
	}

	public void setContentPane(Container contentPane) {
		if (this.contentPane != null) {
			remove(this.contentPane);
		}
		this.contentPane = contentPane;
		add(contentPane, BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
		retab();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		retab();
	}

	public Icon getFrameIcon() {
		return frameIcon;
	}

	public void setFrameIcon(Icon frameIcon) {
		this.frameIcon = frameIcon;
		retab();
	}

	/** In its tab pane a frame shows only while its tab is selected (the pane shows it then). */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible && !(getParent() instanceof JTabbedPane && ((JTabbedPane) getParent()).getSelectedComponent() != this));
	}

	String tabTitle() {
		return title == null || title.isEmpty() ? key : title;
	}

	/** Brings the title and icon to this frame's tab, if it is in one. */
	private void retab() {
		if (getParent() instanceof JTabbedPane) {
			JTabbedPane tabs = (JTabbedPane) getParent();
			int i = tabs.indexOfComponent(this);
			tabs.setTitleAt(i, tabTitle());
			tabs.setIconAt(i, frameIcon);
		}
	}
}
