/*
 * Pairs a greeting phrase with the name of its language, both readable and replaceable.
 */
package com.icesoft.tutorial;

public class greeting {
	private String lang;
	private String greet;

	/**
	 * Arguments come greeting first, then language.
	 */
	public greeting(String tgreet, String tlang) {
		lang = tlang;
		greet = tgreet;
	}

	public String getLang() {
		return lang;
	}

	public String getGreet() {
		return greet;
	}


	public void setLang(String newlang) {
		lang = newlang;
	}

	public void setGreet(String newgreet) {
		greet = newgreet;
	}

}
