package com.jalnotor.core.util;

import com.jidesoft.swing.DefaultSelectable;

/**
 * An Outlook folder holding a calendar. Lists hold it as a selectable whose object is the folder itself.
 * 
 */
public class CSOutlookFolder extends DefaultSelectable {

	private String name;

	public CSOutlookFolder(String name) {
		// this cannot be passed to the super constructor, so the object is set right after.
		super(null);
		setObject(this);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity equality: folders with the same name stay distinct.
		return obj == this;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return name;
	}
}
