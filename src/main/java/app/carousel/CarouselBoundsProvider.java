package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselBoundsProvider extends CarouselOrientationHelper {
    // 0 selects the first set of bounds, any other value the second
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselBoundsProvider(CarouselLayoutManager carouselLayoutManager, int orientation) {
        // The value passed up is inverted: orientation 1 passes 0 and everything else passes 1. So
        // orientation 2 passes the same value as 0 here but takes the default branches below.
        super(orientation == 1 ? 0 : 1);
        this.orientation = orientation;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Example for the default branch: with height 1920 and bottom padding 120,
                // getParentBottom() returns 1800, while orientation 0 returns the full 1920.
                return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getParentLeft() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getParentRight() {
        switch (this.orientation) {
            case 0:
                RecyclerView.LayoutManager manager = this.layoutManager;
                // Example: width 1080 and right padding 48 give 1032, while the default branch
                // returns the full 1080.
                return manager.getWidth() - manager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getParentStart() {
        switch (this.orientation) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Depends on the layout direction at call time, so the result can change without
                // the provider being rebuilt.
                return carouselLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? carouselLayoutManager.getWidth() : 0;
        }
    }

    @Override
    public final int getParentTop() {
        switch (this.orientation) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
