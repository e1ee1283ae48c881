/*
 * Builds the application's main window: a white root panel under ExplicitLayout stacks a top strip
 * (logo, link label, question icon), a docking area holding two dockable frames, a toolbar and a
 * status bar. The constructor runs init, which creates every component and loads the docking
 * layout, and then drawGui, which places the four blocks inside the root panel. A controller
 * registers one ActionListener through addActionListeners and tells the buttons and menu items
 * apart by their action command strings. The remaining public methods swap the content of the two
 * frames, update the status label, center dialogs and show the upgrade notice.
 */
package com.jalnotor.UI;

import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.ui.controller.IconFactory;
import com.jalnotor.ui.controller.URLFactory;
import com.jalnotor.ui.core.UIView;
import com.jalnotor.ui.core.utilities.CSFont;
import com.jalnotor.ui.core.utilities.URLActionListener;
import com.jalnotor.ui.core.utilities.component.CSBalloonTip;
import com.jalnotor.ui.core.utilities.component.LinkLabel;
import com.jidesoft.action.CommandBar;
import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.status.ButtonStatusBarItem;
import com.jidesoft.status.LabelStatusBarItem;
import com.jidesoft.status.StatusBar;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitButton;
import com.jidesoft.swing.JideTabbedPane;
import com.zookitec.layout.ComponentEF;
import com.zookitec.layout.ContainerEF;
import com.zookitec.layout.ExplicitConstraints;
import com.zookitec.layout.ExplicitLayout;
import com.zookitec.layout.MathEF;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class ConnectUIView extends UIView {
	private static final long serialVersionUID = 1L;
	/**
	 * Pixel gap between toolbar items: half of it (2) separates the first two buttons and the last
	 * two, the full 4 surrounds the separator. The separator is also inset by BGAP at the top and
	 * bottom, so with the 38-pixel toolbar height set in drawGui it is 38 - 8 = 30 pixels tall.
	 */
	private static int BGAP = 4;

	private static final ImageIcon linkIcon = IconFactory.EXTERNAL_LINK.getIcon();

	private ImageIcon upgradeIcon = IconFactory.UPGRADE_16.getIcon();

	private ImageIcon appIcon = IconFactory.CONNECT_APP.getIcon();

	private ImageIcon appTopRightIcon = IconFactory.CONNECT_TOP_RIGHT.getIcon();
	
	private ImageIcon busyIcon = IconFactory.LOADING_ICON.getIcon();
	private ImageIcon idleIcon = IconFactory.LOADING_IDLE_ICON.getIcon();

	private ImageIcon prefIcon = IconFactory.TOOLBAR_PREFS_32.getIcon();
	private ImageIcon syncIcon = IconFactory.TOOLBAR_SYNC_32.getIcon();
	private ImageIcon newIcon = IconFactory.TOOLBAR_NEW_CONNECTOR.getIcon();
	private ImageIcon helpIcon = IconFactory.TOOLBAR_HELP_32.getIcon();
	private ImageIcon minIcon = IconFactory.TOOLBAR_MINIMIZE_32.getIcon();
	
	private ImageIcon prefMnIcon = IconFactory.TOOLBAR_PREFS_16.getIcon();
	private ImageIcon accountMnIcon = IconFactory.TOOLBAR_ACCOUNTS.getIcon();
	private ImageIcon dupMnIcon = IconFactory.MENU_DUP_16.getIcon();
	private ImageIcon helpMnIcon = IconFactory.TOOLBAR_HELP_16.getIcon();
	private ImageIcon minMnIcon = IconFactory.TOOLBAR_MINIMIZE_16.getIcon();
	
	private ImageIcon syncFrameIcon = IconFactory.ICON_CALENDAR.getIcon();
	private ImageIcon messageFrameIcon = IconFactory.MESSAGELOG.getIcon();

	private ImageIcon questionIcon = IconFactory.QUESTION_12.getIcon();
	
	
	private DockingManager dockingManager;
	private JPanel rootPanel;
	private JPanel viewPanel;
	private JPanel statusPanel;
	
	private JButton newCalBtn;
	private JButton syncBtn;
	private JideSplitButton prefBtn;
	private JideSplitButton helpBtn;
	private JideSplitButton minimizeBtn;

	/**
	 * These two cursors are only handed out through the package-private getters at the end of the
	 * class.
	 */
	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	
	private ButtonStatusBarItem upgradeStatusBarItem;
	private CSBalloonTip upgradeAvailableTip;

	private JMenuItem prefMnItem;
	private JMenuItem accountMnItem;
	private JMenuItem dupMnItem;
	private JMenuItem helpMnItem;
	private JMenuItem aboutMnItem;
	private JMenuItem exitMnItem;
	private JMenuItem minimizeMnItem;

	/**
	 * Filled by createViews with syncFrame first, then messageFrame.
	 */
	private List<DockableFrame> views;
	
	private DockableFrame messageFrame;
	private DockableFrame syncFrame;
	
	private CommandBar toolbar;
	private StatusBar statusBar;
    private LabelStatusBarItem statusLbl;
	
    private JPanel logoPanel;
    private JPanel topPanel;
    
    private LinkLabel shareLbl;
    
	/**
	 * init must run before drawGui, because drawGui reads rootPanel, topPanel, viewPanel, toolbar
	 * and statusBar, which init creates; in the other order drawGui would hit nulls. pack then
	 * sizes the window from the preferred sizes, mainly rootPanel's 400x500, plus the frame
	 * decorations.
	 */
	public ConnectUIView() {
		init();
		drawGui();
		
		setSize(new Dimension(400,500));
		
		pack();
	}

	@Override
	protected void init() {
		
		String title = BConfiguration.getLocaleString("application.title");
		setTitle(title);
		setBackground(Color.WHITE);
		setIconImage(appIcon.getImage());
		
		views = new ArrayList<DockableFrame>();
		
		// createToolBar goes through createButtons to createMenuItems, so the menu items exist
		// before the split buttons add them to their drop-downs.
		createToolBar();
		
		createStatusBar();

		rootPanel = new JPanel();
		rootPanel.setLayout(new ExplicitLayout());
		rootPanel.setBackground(Color.WHITE);
		rootPanel.setPreferredSize(new Dimension(400,500));
		add(rootPanel);
		
		viewPanel = new JPanel();
		viewPanel.setLayout(new BoxLayout(viewPanel, BoxLayout.PAGE_AXIS));
		viewPanel.setPreferredSize(new Dimension(200,400));
		viewPanel.setBackground(Color.WHITE);
		
		statusPanel = new JPanel(new ExplicitLayout());
		statusPanel.setBackground(Color.WHITE);

		logoPanel = new JPanel(new ExplicitLayout());
		logoPanel.setBackground(Color.WHITE);
		logoPanel.setBorder(null);
		
		JLabel iconLbl = new JLabel(appTopRightIcon);
		iconLbl.addMouseListener(new LogoCursorListener(this));
		
		logoPanel.add(iconLbl, new ExplicitConstraints(iconLbl, ContainerEF.left(logoPanel), ContainerEF.top(logoPanel)));
		
		topPanel = new JPanel(new ExplicitLayout());
		topPanel.setBackground(Color.WHITE);
		topPanel.setBorder(null);
		
		shareLbl = new LinkLabel("Need to share calendars?", linkIcon, true);
		shareLbl.addActionListener(new URLActionListener(URLFactory.HUB_HOME.getURL()));
		shareLbl.setHorizontalTextPosition(SwingConstants.LEFT);

		JLabel questionLbl = new JLabel(questionIcon);
		
		topPanel.add(logoPanel, new ExplicitConstraints(logoPanel, ContainerEF.left(topPanel), ContainerEF.top(topPanel)));
		// The link's right edge sits 5 pixels inside topPanel, and its top is 5 below the logo's
		// top; with a 400-wide panel and a 180-wide label, x = 400 - 180 - 5 = 215. The icon is
		// placed directly to its left and 2 pixels lower, so a 12-wide icon lands at 203. The
		// widths are read once here, so later text changes do not move either label.
		topPanel.add(shareLbl, new ExplicitConstraints(shareLbl, ContainerEF.right(topPanel).subtract(shareLbl.getPreferredSize().width).subtract(5), ComponentEF.top(logoPanel).add(5)));
		topPanel.add(questionLbl, new ExplicitConstraints(questionLbl, ComponentEF.left(shareLbl).subtract(questionLbl.getPreferredSize().width), ComponentEF.top(shareLbl).add(2)));
		
		// Docked frames are laid out inside viewPanel rather than the whole window; the profile
		// key names the layout profile the manager works with.
		dockingManager = new DefaultDockingManager(this, viewPanel);
		dockingManager.setProfileKey("jalnotor_connect"); //$NON-NLS-1$
		dockingManager.setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer() {

			@Override
			public void customize(JideTabbedPane tabbedPane) {
				
				// Every tabbed pane the manager creates goes through this; setHideOneTab hides the
				// tab strip whenever a pane holds only one frame.
				tabbedPane.setTabShape(BConfiguration.isMac() ? JideTabbedPane.SHAPE_BOX : JideTabbedPane.SHAPE_OFFICE2003);
				tabbedPane.setBackground(Color.WHITE);
				tabbedPane.setTabPlacement(SwingConstants.TOP);
				tabbedPane.setHideOneTab(true);
			}
		});

		dockingManager.setShowTitleBar(true);
		dockingManager.setEasyTabDock(true);
		
		// Must precede addFrame, since syncFrame and messageFrame are still null until createViews
		// builds them.
		createViews();
		
		// Frames are added between beginLoadLayoutData and loadLayoutData so that the loaded
		// layout, not the add order, decides where they dock.
		dockingManager.beginLoadLayoutData();
		dockingManager.addFrame(syncFrame);
		dockingManager.addFrame(messageFrame);
		dockingManager.setUseFrameBounds(false);

		// The initial layout is read from a classpath resource; any exception while loading it is
		// only printed, and setup goes on to loadLayoutData, so the window still opens.
		try (InputStream layout = getClass().getResourceAsStream("/com/jalnotor/UI/theme/JalnotorConnect")) {
			dockingManager.loadInitialLayout(layout);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		dockingManager.setOutlineMode(0);
		dockingManager.setInitState(0);
		dockingManager.setUseFrameState(true);
		dockingManager.loadLayoutData();
		// The title bar is turned on above for loading and switched off again once the layout is
		// loaded.
		dockingManager.setShowTitleBar(false);
		// "message" must match the key given to messageFrame in createViews, or no frame is
		// activated.
		dockingManager.activateFrame("message");
		messageFrame.setVisible(true);
		syncFrame.setVisible(true);
	}

	private void createButtons() {
		createMenuItems();
		
		
		// Each split button carries its own action plus a drop-down of menu items; prefBtn and
		// prefMnItem share "PREFERENCES", helpBtn and helpMnItem "HELP", minimizeBtn and
		// minimizeMnItem "MINIMIZE", so the controller handles each pair the same way.
		prefBtn =  new JideSplitButton(prefIcon);
		prefBtn.setToolTipText(BConfiguration.getLocaleString("calendar.manage.preferences.tooltip"));
		prefBtn.setActionCommand("PREFERENCES");
		prefBtn.add(prefMnItem);
		prefBtn.add(dupMnItem);
		prefBtn.add(accountMnItem);
	
		
		syncBtn = new JideButton(syncIcon);
		syncBtn.setToolTipText(BConfiguration.getLocaleString("button.tool_tip_text.synchronize"));
		syncBtn.setActionCommand("SYNCHRONIZE");
				
		newCalBtn = new JideButton(newIcon);
		newCalBtn.setToolTipText(BConfiguration.getLocaleString("calendar.add_synchronization"));
		newCalBtn.setActionCommand("NEW_SYNC_CAL");
		
		helpBtn =  new JideSplitButton(helpIcon);
		helpBtn.setActionCommand("HELP");
		helpBtn.setToolTipText(BConfiguration.getLocaleString("calendar.help.tooltip"));
		helpBtn.add(helpMnItem);
		helpBtn.add(aboutMnItem);
		
		minimizeBtn =  new JideSplitButton(minIcon);
		minimizeBtn.setToolTipText(BConfiguration.getLocaleString("calendar.minimize.tooltip"));
		minimizeBtn.setActionCommand("MINIMIZE");
		minimizeBtn.add(minimizeMnItem);
		minimizeBtn.add(exitMnItem);
	}
	
	private void createMenuItems() {
		
		prefMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.manage.preferences"));
		// Each mnemonic uses only the first character of its locale string; an empty string would
		// throw StringIndexOutOfBoundsException here.
		prefMnItem.setMnemonic(BConfiguration.getLocaleString("calendar.manage.preferences.mnemonic").charAt(0)); //$NON-NLS-1$
		prefMnItem.setActionCommand("PREFERENCES");
		prefMnItem.setAccelerator(KeyStroke.getKeyStroke("F10"));
		prefMnItem.setIcon(prefMnIcon);

		
		accountMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.manage.accounts")); //$NON-NLS-1$
		accountMnItem.setIcon(accountMnIcon);
		accountMnItem.setActionCommand("ACCOUNTS");
		
		dupMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.manage.duplication")); //$NON-NLS-1$
		dupMnItem.setIcon(dupMnIcon);
		dupMnItem.setActionCommand("DUPLICATION");
		
		helpMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.help"));
		helpMnItem.setAccelerator(KeyStroke.getKeyStroke("F1")); //$NON-NLS-1$
		helpMnItem.setIcon(helpMnIcon);
		helpMnItem.setActionCommand("HELP");
		helpMnItem.setMnemonic(BConfiguration.getLocaleString("calendar.help.mnemonic").charAt(0)); //$NON-NLS-1$
		
		aboutMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.help.about"));
		aboutMnItem.setMnemonic(BConfiguration.getLocaleString("calendar.help.about.mnemonic").charAt(0));
		aboutMnItem.setActionCommand("ABOUT");
		
		exitMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.file.exit"));		
		exitMnItem.setActionCommand("EXIT");
		exitMnItem.setMnemonic(BConfiguration.getLocaleString("calendar.file.exit.mnemonic").charAt(0));

		minimizeMnItem = new JMenuItem(BConfiguration.getLocaleString("calendar.file.close"));
		minimizeMnItem.setIcon(minMnIcon);
		minimizeMnItem.setMnemonic(BConfiguration.getLocaleString("calendar.file.close.mnemonic").charAt(0));
		minimizeMnItem.setActionCommand("MINIMIZE");
				
	}

	private void createToolBar() {
		createButtons();
		toolbar = new CommandBar();		
		toolbar.setLayout(new ExplicitLayout());
		
		JSeparator sep1 = new JSeparator();
		sep1.setPreferredSize(new Dimension(1,32));

                // A zero-size button placed at the toolbar origin, the same spot newCalBtn takes.
                JButton blankBtn = new JButton();
                blankBtn.setPreferredSize(new Dimension(0,0));
                blankBtn.setSize(new Dimension(0,0));        
                toolbar.add(blankBtn, new ExplicitConstraints( blankBtn, ContainerEF.left(toolbar), ContainerEF.top(toolbar) ));
                
                // Each item's x is chained to the right edge of the one before: newCalBtn at 0,
                // syncBtn +2, the separator +4, prefBtn +4, helpBtn +2, and all tops follow
                // newCalBtn. minimizeBtn is pinned instead to the right edge minus 3, so on a
                // 400-wide toolbar a 40-wide button sits at x = 357.
                toolbar.add( newCalBtn, new ExplicitConstraints( newCalBtn, ContainerEF.left(toolbar), ContainerEF.top(toolbar) ));
                toolbar.add( syncBtn,   new ExplicitConstraints( syncBtn,   ComponentEF.right(newCalBtn).add(BGAP/2), ComponentEF.top(newCalBtn)));
                toolbar.add( sep1,      new ExplicitConstraints( sep1,      ComponentEF.right(syncBtn).add(BGAP), ComponentEF.top(newCalBtn).add(BGAP), null, ContainerEF.height(toolbar).subtract(2*BGAP)));
                toolbar.add( prefBtn,   new ExplicitConstraints( prefBtn,   ComponentEF.right(sep1).add(BGAP), ComponentEF.top(newCalBtn)));
                toolbar.add( helpBtn,   new ExplicitConstraints( helpBtn,   ComponentEF.right(prefBtn).add(BGAP/2), ComponentEF.top(newCalBtn)));
                toolbar.add( minimizeBtn, new ExplicitConstraints( minimizeBtn, ContainerEF.right(toolbar).subtract(minimizeBtn.getPreferredSize().width).subtract(3), ComponentEF.top(newCalBtn) ));
                // Width 0 because drawGui stretches the toolbar to the root panel's width.
                toolbar.setPreferredSize(new Dimension(0,34));
	
		newCalBtn.setSelected(false);
		
	}
	
	
        /**
         * statusLbl is added first and takes the free width; the upgrade item gets the "fix"
         * constraint and stays hidden until showUpgradeNotification. The two setters run before
         * the items are added, which works because they only need statusLbl to exist.
         */
        private void createStatusBar() {
            statusBar = new StatusBar();
            statusBar.setBackground(new Color(210,210,210));
            statusBar.setPreferredSize(new Dimension(0,34));
            statusBar.setAutoAddSeparator(false);
            statusLbl = new LabelStatusBarItem();
            statusLbl.setFont(CSFont.DefaultSmaller.font());
            statusLbl.setPreferredWidth(20);
    
            upgradeStatusBarItem = new ButtonStatusBarItem();
            upgradeStatusBarItem.setFont(CSFont.Point11.font());
            upgradeStatusBarItem.setText(BConfiguration.getLocaleString("calendar.upgrade.available"));
            upgradeStatusBarItem.setIcon(upgradeIcon);
            upgradeStatusBarItem.setVisible(false);
            upgradeStatusBarItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            
            setStatusBusy(false);
            setStatusBarMessage("");
            
            statusBar.add(statusLbl);
            statusBar.add(upgradeStatusBarItem, "fix"); //$NON-NLS-1$
            
        }
	
	/**
	 * Validates and repaints the whole window, not just the label; an empty string leaves the
	 * label blank with only its icon.
	 */
	public void setStatusBarMessage(String message) {
		statusLbl.setText(message);
		validate();
		repaint();
	}

	/**
	 * Swaps between the animated busy icon and the idle icon on the same label.
	 */
	public void setStatusBusy(boolean busy) {
		if (busy) {
			statusLbl.setIcon(busyIcon);
		}
		else {
			statusLbl.setIcon(idleIcon);
		}
		validate();
		repaint();
	}

    @Override
    protected void drawGui() {
                
        // topPanel takes the top 38 pixels; statusBar is pinned to the bottom with its preferred
        // height of 34, and the 38-pixel toolbar sits directly above it. viewPanel fills the gap:
        // in a 500-tall root it starts at 38 with height 500 - 38 - 34 - 38 = 390, ending at 428,
        // exactly where the toolbar begins.
        rootPanel.add(topPanel, new ExplicitConstraints(topPanel, ContainerEF.left(rootPanel), ContainerEF.top(rootPanel), ContainerEF.width(rootPanel), MathEF.constant(38)));
        
                
        rootPanel.add( statusBar,       new ExplicitConstraints(statusBar,       ContainerEF.left(rootPanel), ContainerEF.bottom(rootPanel).subtract(statusBar.getPreferredSize().height), ContainerEF.width(rootPanel), null));
        rootPanel.add( toolbar,         new ExplicitConstraints(toolbar,         ContainerEF.left(rootPanel), ComponentEF.top(statusBar).subtract(38), ContainerEF.width(rootPanel), MathEF.constant(38)));
        
        rootPanel.add( viewPanel,       new ExplicitConstraints(viewPanel, ContainerEF.left(rootPanel), ComponentEF.bottom(topPanel), ContainerEF.width(rootPanel), 
            ContainerEF.height(rootPanel).subtract(ComponentEF.height(toolbar)).subtract(ComponentEF.height(statusBar)).subtract(ComponentEF.height(topPanel)) ));
   
    }

    /**
     * The keys "message" and "sync" are what the docking manager, the loaded layout and
     * activateFrame use to find the frames. syncFrame's content pane is statusPanel, whose
     * ExplicitLayout is what lets setCalendarView pass ExplicitConstraints. The blank button in
     * messagePanel is a placeholder that setMessageView removes.
     */
    private void createViews() {
		JPanel messagePanel = new JPanel();
		messagePanel.add(new JButton(""));
		messagePanel.setPreferredSize(new Dimension(200,400));
		messagePanel.setLayout(new BorderLayout());
		messagePanel.setFont(CSFont.DefaultSmaller.font());
		messageFrame = new DockableFrame("message");
		
		JPanel nullPanel = new JPanel();
		nullPanel.setPreferredSize(new Dimension(1,1));
		nullPanel.setMaximumSize(nullPanel.getPreferredSize());
		
		syncFrame = new DockableFrame("sync");
		syncFrame.setFrameIcon(syncFrameIcon);
		messageFrame.setContentPane(messagePanel);
		messageFrame.setFrameIcon(messageFrameIcon);
		
		messageFrame.setKey("message");		
		
		statusPanel.setPreferredSize(new Dimension(200,400));
		syncFrame.setContentPane(statusPanel);
		syncFrame.setTitle("Connections");
		syncFrame.setKey("sync");		
		
		views.add(syncFrame);
		views.add(messageFrame);

		
	}

	/**
	 * One listener gets every button, menu item and the upgrade item; the controller tells them
	 * apart by action command. Calling this twice registers the listener twice on the Swing
	 * buttons, so their actions would fire twice.
	 */
	public void addActionListeners(ActionListener al) {
		prefBtn.addActionListener(al);
		newCalBtn.addActionListener(al);
		syncBtn.addActionListener(al);
		helpBtn.addActionListener(al);
		minimizeBtn.addActionListener(al);
		prefMnItem.addActionListener(al);
		dupMnItem.addActionListener(al);
		accountMnItem.addActionListener(al);
		helpMnItem.addActionListener(al);
		exitMnItem.addActionListener(al);
		minimizeMnItem.addActionListener(al);
		aboutMnItem.addActionListener(al);
		upgradeStatusBarItem.addActionListener(al);
	
	}

	/**
	 * True while the About item is highlighted by mouse or keyboard in an open menu.
	 */
	public boolean aboutMnItemHighlighted() {
		return aboutMnItem.getModel().isArmed();
	}

	public DockingManager getDockingManager() {
		return dockingManager;
	}

	/**
	 * Clears the message frame and shows only the given component, then revalidates the frame so
	 * it is laid out again.
	 */
	public void setMessageView(Component c) {
		messageFrame.getContentPane().removeAll();
		messageFrame.getContentPane().add(c);
		messageFrame.revalidate();
	}

	public void setCalendarView(Component calendarView) {
		syncFrame.getContentPane().removeAll();
		// The constraints are tied to statusPanel because it is syncFrame's content pane; the
		// calendar view fills it completely.
		syncFrame.getContentPane().add(calendarView, new ExplicitConstraints(calendarView, ContainerEF.left(statusPanel), ContainerEF.top(statusPanel), ContainerEF.width(statusPanel), ContainerEF.height(statusPanel) ));
		validate();
		repaint();
		syncFrame.requestFocus();
	}

	/**
	 * Centers dlg on owner using the dialog's preferred size: an owner at x = 100 with width 400
	 * and a 200-wide dialog gives x = 100 + 200 - 100 = 200. A dialog larger than its owner gets a
	 * position left of or above the owner, and off-screen values are not clamped.
	 */
	public void setWindowPosition(Window owner, Dialog dlg) {
		int x = owner.getX() + (owner.getWidth() / 2) - (dlg.getPreferredSize().width / 2);
		int y = owner.getY() + (owner.getHeight() / 2) - (dlg.getPreferredSize().height / 2);
		dlg.setLocation(x, y);
	}

	/**
	 * cursorType must be one of the Cursor predefined constants; getPredefinedCursor throws
	 * IllegalArgumentException for anything else.
	 */
	public void setViewCursor(int cursorType) {
		setCursor(Cursor.getPredefinedCursor(cursorType));
	}

    /**
     * Does nothing in this view.
     */
    @Override
    public void updateFrames() {
    }

    /**
     * Does nothing in this view.
     */
    @Override
    public void setBlocked(boolean state) {
    }
    
	/**
	 * Only shows the status bar item; its clicks reach the listener given to addActionListeners.
	 */
	public void showUpgradeNotification() {
		upgradeStatusBarItem.setVisible(true);
	
	}

	public void hideUpgradeNotification() {
		upgradeStatusBarItem.setVisible(false);
	}

	/**
	 * Builds a new balloon tip on each call, replacing the field, anchored to the upgrade item
	 * with its vertex at 0.57. The item is made visible before toggleTip so the tip points at a
	 * shown component.
	 */
	public void showUpgradeNotificationReminder(String upgradeURL) {
		 upgradeAvailableTip = new CSBalloonTip(upgradeStatusBarItem, CSBalloonTip.PanelType.UPGRADE);
		 upgradeAvailableTip.setVertexPosition(0.57);
		 showUpgradeNotification();
		 upgradeAvailableTip.toggleTip();
		 
	}

	/**
	 * This and the two getters below are package-private, so only code in this package can reach
	 * the cursors and the logo panel.
	 */
	Cursor getHandCursor() {
		return handCursor;
	}

	JPanel getLogoPanel() {
		return logoPanel;
	}

	Cursor getDefaultCursor() {
		return defaultCursor;
	}
}
