/*
 * An empty or null light returns dark in any mode. For example, mode 0 with light empty and dark
 * set gives dark.
 */
package color;

/** Picks the colour for a theme mode: the dark one in mode 11 (dark) when given, else the light one. */
public final class ColorParser {
    private ColorParser() {
    }

    public static String getColor(int themeMode, String light, String dark) {
        if (themeMode == 11 && dark != null && dark.length() != 0) {
            return dark;
        }
        return light == null || light.length() == 0 ? dark : light;
    }
}
