package com.zenlazo.test;

/**
 * One alert of the SearchManager's table.
 */
public class Alert {

	private String name;

	public Alert(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
