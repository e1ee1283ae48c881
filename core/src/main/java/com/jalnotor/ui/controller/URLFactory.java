package com.jalnotor.ui.controller;

/**
 * The web addresses the program links to.
 * 
 */
public enum URLFactory {
	HUB_HOME("http://www.jalnotor.com/hub");

	private String url;

	/**
	 * Runs once for each constant, when the enum loads.
	 */
	private URLFactory(String url) {
		this.url = url;
	}

	public String getURL() {
		return url;
	}
}
