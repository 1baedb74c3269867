package O4;

/**
 * Reads the bounds of a carousel's parent for one orientation (RecyclerView.HORIZONTAL or
 * VERTICAL): a() bottom, b() left, c() right, d() start, e() top.
 */
public abstract class l_2 {
    public final int orientation;

    public l_2(int orientation) {
        this.orientation = orientation;
    }

    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();
}
