package J7;

/** okio's file system path. */
public final class w_2 {
    public final String a;

    public w_2(String path) {
        this.a = path;
    }
}
