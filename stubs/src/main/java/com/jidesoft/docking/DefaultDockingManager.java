// Stand-in for JIDE Software's commercial docking framework: only the members Jalnotor Connect calls.
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Container;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

/**
 * Shows its frames as tabs of one JideTabbedPane in the workspace (tab title: the frame's title,
 * else its key). Frames added between beginLoadLayoutData
 * and loadLayoutData show at the latter. This stand-in has one fixed layout, no title bars and
 * nothing to float, dock, store or restore: the other settings and the layout stream change nothing.
 */
public class DefaultDockingManager implements DockingManager {
	private final JideTabbedPane tabs = new JideTabbedPane();
	private final List<DockableFrame> frames = new ArrayList<DockableFrame>();
	private boolean loading;

	public DefaultDockingManager(RootPaneContainer rootPaneContainer, Container workspace) {
		workspace.add(tabs);
	}

	public void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer) {
		if (customizer != null) {
			customizer.customize(tabs);
		}
	}

	public void addFrame(DockableFrame frame) {
		frames.add(frame);
		if (!loading) {
			show(frame);
		}
	}

	public void beginLoadLayoutData() {
		loading = true;
	}

	public void loadLayoutData() {
		loading = false;
		for (DockableFrame f : frames) {
			show(f);
		}
	}

	/** Shows the frame of that key, selecting its tab. */
	public void activateFrame(String key) {
		for (DockableFrame f : frames) {
			if (key.equals(f.getKey())) {
				show(f);
				tabs.setSelectedComponent(f);
				f.requestFocusInWindow();
				return;
			}
		}
	}

	private void show(DockableFrame f) {
		if (tabs.indexOfComponent(f) < 0) {
			tabs.addTab(f.tabTitle(), f.getFrameIcon(), f);
		}
	}

	public void loadInitialLayout(InputStream layout) {
		if (layout != null) {
			try {
				layout.close();
			} catch (IOException e) {
				// nothing was read from it
			}
		}
	}

	public void setShowTitleBar(boolean showTitleBar) {
	}

	public void setProfileKey(String profileKey) {
	}

	public void setEasyTabDock(boolean easyTabDock) {
	}

	public void setUseFrameBounds(boolean useFrameBounds) {
	}

	public void setOutlineMode(int mode) {
	}

	public void setInitState(int state) {
	}

	public void setUseFrameState(boolean useFrameState) {
	}
}
