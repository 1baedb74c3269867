package I6;

/** kotlin-reflect's fully qualified name of a package. */
public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
