// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import java.awt.Component;

/** Makes the component shown under an expanded row of a HierarchicalTable, and hears when it goes. */
public interface HierarchicalTableComponentFactory {
	Component createChildComponent(HierarchicalTable table, Object value, int row);

	void destroyChildComponent(HierarchicalTable table, Component component, int row);
}
