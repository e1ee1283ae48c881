// Stand-in for JIDE Software's commercial docking framework: only the members Jalnotor Connect calls.
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;

import java.io.InputStream;

/** Arranges DockableFrames in a window's workspace. */
public interface DockingManager {

	/** Gets the tabbed pane that holds the frames, to style it. */
	interface TabbedPaneCustomizer {
		void customize(JideTabbedPane tabbedPane);
	}

	void setProfileKey(String profileKey);

	void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer);

	void setShowTitleBar(boolean showTitleBar);

	void setEasyTabDock(boolean easyTabDock);

	void beginLoadLayoutData();

	void addFrame(DockableFrame frame);

	void setUseFrameBounds(boolean useFrameBounds);

	void loadInitialLayout(InputStream layout);

	void setOutlineMode(int mode);

	void setInitState(int state);

	void setUseFrameState(boolean useFrameState);

	void loadLayoutData();

	void activateFrame(String key);
}
