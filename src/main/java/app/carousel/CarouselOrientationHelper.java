/*
 * Base of orientation-specific readers. A subclass fixes the orientation through the constructor
 * and reports the parent's edges and start for it.
 */
package app.carousel;

/**
 * Reads the bounds of a carousel's parent for one orientation (RecyclerView.HORIZONTAL or
 * VERTICAL).
 */
public abstract class CarouselOrientationHelper {
    public final int orientation;

    public CarouselOrientationHelper(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getParentBottom();

    public abstract int getParentLeft();

    public abstract int getParentRight();

    public abstract int getParentStart();

    public abstract int getParentTop();
}
