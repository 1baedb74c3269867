/*
 * Watches a view's layout bounds and, when they change, queues a new layout of the carousel layout
 * manager through a posted DeferredActionRunnable with action 0.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        carouselLayoutManager.getClass();
        // All four edges are compared, so a callback that leaves the bounds unchanged queues
        // nothing.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new DeferredActionRunnable(0, carouselLayoutManager));
        }
    }
}
