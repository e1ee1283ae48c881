package com.jalnotor.core.model.filter;

/**
 * A filter of events by a term. Two filters are equal when their content is, whatever their keys.
 * 
 */
public class Filter {

	private long primaryKey;
	private String name;
	private String term;
	private boolean enabled;

	Filter() {
	}

	public Filter(String name, String term, boolean enabled) {
		this.name = name;
		this.term = term;
		this.enabled = enabled;
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Filter)) {
			return false;
		}
		Filter f = (Filter) obj;
		// Name and term only, null matching null; the key and the enabled flag are left out, so
		// filters differing only in enabled are equal.
		return (name == null ? f.name == null : name.equals(f.name)) && (term == null ? f.term == null : term.equals(f.term));
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, so changing enabled keeps the hash.
		return (name == null ? 0 : name.hashCode()) * 31 + (term == null ? 0 : term.hashCode());
	}
}
