package W2;

/** The host app's common look of the consent screens: b underlines their links. */
public final class I_2 {
    public boolean b;
}
