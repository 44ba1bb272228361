/*
 * Keeps a fixed list of three greetings plus a selected language and greeting, which start as
 * English and Hello. getGreetByLang scans the list for an entry whose language matches the given
 * string ignoring case; setting a selection does not touch the list.
 */
package com.icesoft.tutorial;

import java.util.ArrayList;

public class showName {

	private String selectedLang;
    private String selectedGreeting;
    private ArrayList allLanguages;
    
	public showName() {
		init();
	}

	private void init() {
        allLanguages = new ArrayList(3);
        allLanguages.add(new greeting("Hello","English"));
        allLanguages.add(new greeting("Namaste","Hindi"));
        allLanguages.add(new greeting("Sat Sri Akal","Punjabi"));
        selectedLang = "English";
        selectedGreeting = "Hello";
    }

    public void setSelectedLang(String lang) {
        selectedLang = lang;
    }
    public String getSelectedLang() {
        return selectedLang;
    }

    public String getSelectedGreeting() {
        return selectedGreeting;
    }

    public void setSelectedGreeting(String g) {
        selectedGreeting = g;
    }

    public greeting getGreetByLang(String lang) {
        
    
        for (int i=0;i<allLanguages.size();i++) {
            greeting g= (greeting)allLanguages.get(i);
            // only the part after the first ':' names the language
            int n = lang.indexOf(':');
            // With no ':' indexOf returns -1, so the whole string is used; "x:Hindi" becomes
            // "Hindi".
            String tlang = lang.substring(n+1);
            boolean b = tlang.equalsIgnoreCase(g.getLang());
            if (b)
                return g;
        }
        
        // Reached when no language matches.
        return null;
    }
	
	
}
