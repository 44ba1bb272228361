/*
 * Holds a locale code as a string, starting at "de", plus a list of English and German locales,
 * and toggles the code between "en" and "de" on each action event.
 */
package test.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;

public class PreferenceBean
{

    private String locale = "de";
    private List<Locale> locales = new ArrayList<Locale>();
    
    public PreferenceBean()
    {
        locales.add(Locale.ENGLISH);
        locales.add(Locale.GERMAN);
    }
    
    public String getLocale()
    {
        return locale;
    }
    
    public void setLocale(String locale)
    {
        this.locale = locale;
    }
    
    public void switchLocale(ActionEvent e)
    {
        // Any value other than "en", including a code set through setLocale, switches to "en".
        if (locale.equals("en"))
            locale = "de";
        else
            locale = "en";
        System.out.println("switching locale to: "+locale);
    }

}
