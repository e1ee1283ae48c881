/*
 * Popup with a 20-pixel header above a content area that fills the rest. The header holds a title
 * label on the left and a close button on the right. The constructor builds the panels but does
 * not add the main panel to the popup. addContent puts the content in, sizes the main panel from
 * the content's preferred size plus the close button's height, and only then adds and lays it out.
 * Listeners given to addActionListener receive the close button's action, whose command is "Close"
 * unless setCloseCommand changes it.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.business.BConfiguration;
import com.jalnotor.ui.controller.IconFactory;
import com.jalnotor.ui.core.utilities.CSColors;
import com.jidesoft.popup.JidePopup;
import com.zookitec.layout.ComponentEF;
import com.zookitec.layout.ContainerEF;
import com.zookitec.layout.ExplicitConstraints;
import com.zookitec.layout.ExplicitLayout;
import com.zookitec.layout.MathEF;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CSPopup extends JidePopup {
	
	/**
	 * version id
	 */
	private static final long serialVersionUID = -7192118182886570100L;
	
	private ImageIcon closeIcon = IconFactory.CLOSE_X.getIcon();
	private JPanel mainPanel;
	private JPanel headerPanel;
	private JPanel contentPanel;
	private JLabel titleLbl;
	
	protected JButton closeBtn;

	public CSPopup() {
		super();
		setLayout(new BorderLayout());
		setBackground(CSColors.PANEL_BACKGROUND.color());

		mainPanel = new JPanel();
		mainPanel.setLayout(new ExplicitLayout());
		mainPanel.setBackground(CSColors.PANEL_BACKGROUND.color());
		setBorder(BorderFactory.createLineBorder(CSColors.POPUP_BORDER.color(), 2));
		
		headerPanel = new JPanel();
		headerPanel.setLayout(new ExplicitLayout());
		headerPanel.setBackground(CSColors.POPUP_TITLE_PANEL.color());
		
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.setBackground(CSColors.PANEL_BACKGROUND.color());
		
		closeBtn = new JButton(closeIcon);
		closeBtn.setToolTipText(BConfiguration.getLocaleString("button.tool_tip_text.close"));
		closeBtn.setMargin(new Insets(0,0,0,0));
		closeBtn.setActionCommand("Close");
		
		titleLbl = new JLabel();
		// The title sits 2 pixels in from the header's left and top. The close button is placed so
		// its right edge is 2 pixels inside the header's right edge, using the preferred width the
		// button has at construction time.
		headerPanel.add(titleLbl, new ExplicitConstraints(titleLbl, ContainerEF.left(headerPanel).add(2), ContainerEF.top(headerPanel).add(2), null, null));
		headerPanel.add(closeBtn, new ExplicitConstraints(closeBtn, ContainerEF.right(headerPanel).subtract(closeBtn.getPreferredSize().width).subtract(2), ContainerEF.top(headerPanel).add(2), null, null));
		
		mainPanel.add(headerPanel, new ExplicitConstraints(headerPanel, ContainerEF.left(mainPanel), ContainerEF.top(mainPanel), ContainerEF.width(mainPanel), MathEF.constant(20)));
		// Content starts at the header's bottom and spans the main panel's width; no height is
		// given here, so it comes from the layout.
		mainPanel.add(contentPanel, new ExplicitConstraints(contentPanel, ContainerEF.left(mainPanel), ComponentEF.bottom(headerPanel), ContainerEF.width(mainPanel), null));
		
		mainPanel.validate();
	}
	
	public void addActionListener(ActionListener listener) {
		
		closeBtn.addActionListener(listener);
	}
	
	public void setCloseCommand(String command) {
		
		closeBtn.setActionCommand(command);
	}
	
	public void setTitle(String title) {
		
		titleLbl.setText(title);
	}
	
	public String getTitle() {
		
		return titleLbl.getText();
	}
	
	public Component addContent(Component content) {
		
		contentPanel.add(content, BorderLayout.CENTER);
		
		// For example, content preferring 300x200 with a close button 18 pixels high gives the
		// main panel a preferred size of 300x218.
		mainPanel.setPreferredSize(new Dimension(content.getPreferredSize().width, content.getPreferredSize().height + closeBtn.getPreferredSize().height));
		add(mainPanel);
		doLayout();
		validate();
		return content;
	}
}
