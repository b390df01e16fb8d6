/*
 * Holds the style and title of one separator item: separator colour, text colour and title. It is
 * built through createInstance.
 */
package com.valviria.booklibrarymvp.model.bean;

public class TextSeperator {

    /**
     * ARGB colour ints with full alpha. These static defaults are not final, so any code can
     * change them for every later caller.
     */
    public static int SEPERATOR_COLOR = 0xffeeeeee;
    public static int TEXT_COLOR = 0xffca4f6c;

    public int SeperatorColor;
    public int TextColor;
    public String Title;

    /**
     * Copies the three arguments into a new instance and does not read the static defaults.
     * Callers pass them in when they want the default colours.
     */
    public static TextSeperator createInstance(int seperatorColor, int textColor, String title) {
		TextSeperator seperator = new TextSeperator();
		seperator.SeperatorColor = seperatorColor;
		seperator.TextColor = textColor;
		seperator.Title = title;
		return seperator;
    }

}
