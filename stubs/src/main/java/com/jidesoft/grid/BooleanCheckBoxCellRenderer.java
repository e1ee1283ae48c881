// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/** Shows a Boolean cell as a check box, ticked when the value is Boolean.TRUE. */
public class BooleanCheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {
	private static final Border NO_FOCUS = BorderFactory.createEmptyBorder(1, 1, 1, 1);

	public BooleanCheckBoxCellRenderer() {
		setHorizontalAlignment(CENTER);
		setBorderPainted(true);
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		setSelected(Boolean.TRUE.equals(value));
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setEnabled(table.isEnabled());
		setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : NO_FOCUS);
		return this;
	}
}
