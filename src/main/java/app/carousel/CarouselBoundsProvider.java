package app.carousel;

import O4.l_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselBoundsProvider extends l_2 {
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
    public final int a() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.o;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Example for the default branch: with o = 1920 and F() = 120, a() returns 1800,
                // while orientation 0 returns the full 1920.
                return carouselLayoutManager.o - carouselLayoutManager.F();
        }
    }

    @Override
    public final int b() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.G();
            default:
                return 0;
        }
    }

    @Override
    public final int c() {
        switch (this.orientation) {
            case 0:
                androidx.recyclerview.widget.e_2 manager = this.layoutManager;
                // Example: n = 1080 and H() = 48 give 1032, while the default branch returns the
                // full 1080.
                return manager.n - manager.H();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int d() {
        switch (this.orientation) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Depends on E0() at call time, so the result can change without the provider
                // being rebuilt.
                return carouselLayoutManager.E0() ? carouselLayoutManager.n : 0;
        }
    }

    @Override
    public final int e() {
        switch (this.orientation) {
            case 0:
                return 0;
            default:
                return this.layoutManager.I();
        }
    }
}
