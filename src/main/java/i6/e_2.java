package i6;

/** kotlin-reflect's kinds of function classes: their package (a) and class name prefix (b). */
public enum e_2 {
    FUNCTION(new I6.c_2("kotlin"), "Function"),
    SUSPEND_FUNCTION(new I6.c_2("kotlin.coroutines"), "SuspendFunction");

    public final I6.c_2 a;
    public final String b;

    e_2(I6.c_2 packageName, String prefix) {
        this.a = packageName;
        this.b = prefix;
    }
}
