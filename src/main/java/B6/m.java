package B6;

/** What opened a phone vendor details sheet: b is the vendor list fragment it returns to. */
public final class m {
    public Object b;
}
