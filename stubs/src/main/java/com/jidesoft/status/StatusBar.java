// Stand-in for JIDE Software's commercial status bar package: only the members Jalnotor Connect calls.
package com.jidesoft.status;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * A row of status items: add(item) makes a flexible item sharing the spare width, add(item, "fix")
 * keeps its preferred width. With auto separators, a vertical separator goes between items.
 */
public class StatusBar extends JPanel {
	private boolean autoAddSeparator = true;

	public StatusBar() {
		super(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}

	public void setAutoAddSeparator(boolean autoAddSeparator) {
		this.autoAddSeparator = autoAddSeparator;
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		if (constraints instanceof GridBagConstraints) {
			super.addImpl(comp, constraints, index);
			return;
		}
		if (autoAddSeparator && getComponentCount() > 0) {
			super.addImpl(new JSeparator(SwingConstants.VERTICAL), cell(0, GridBagConstraints.VERTICAL), index);
			if (index >= 0) {
				index++;
			}
		}
		super.addImpl(comp, cell("fix".equals(constraints) ? 0 : 1, GridBagConstraints.BOTH), index);
	}

	private static GridBagConstraints cell(double weightx, int fill) {
		return new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, weightx, 1,
				GridBagConstraints.CENTER, fill, new Insets(0, 2, 0, 2), 0, 0);
	}
}
