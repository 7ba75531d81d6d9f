/*
 * Holds one public static int counter, shared across the process and starting at zero.
 */
package app.prefs;

public class PrefsConstants {

    public static int counter = 0;

}
