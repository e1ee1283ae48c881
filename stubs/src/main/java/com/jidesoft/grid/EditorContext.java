// Stand-in for JIDE Software's commercial grid package: only the members Jalnotor Connect calls.
package com.jidesoft.grid;

import com.jidesoft.converter.AbstractContext;

/** Names the kind of editor a cell wants; contexts of the same name are equal. */
public class EditorContext extends AbstractContext {
	public EditorContext(String name) {
		super(name);
	}
}
