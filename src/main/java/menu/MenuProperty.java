/*
 * Holds a kind number and the menu's colour strings for the normal, focused and active states,
 * each for background and text.
 */
package menu;

/** The colours of the preference center's menu. */
public final class MenuProperty {
    public final int kind;
    public String color;
    public String textColor;
    public String focusColor;
    public String focusTextColor;
    public String activeColor;
    public String activeTextColor;

    public MenuProperty(int kind) {
        this.kind = kind;
    }
}
