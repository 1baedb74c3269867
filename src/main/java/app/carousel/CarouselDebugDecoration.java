package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.sfbio.mobile.android.R;

/**
 * Draws lines over the carousel once for each entry in debugLines. The paint is shared and
 * reconfigured for every line.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint debugPaint = new Paint();
    public final List<DebugLine> debugLines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.debugPaint.setStrokeWidth(5.0f);
        // This width of 5 is replaced on every draw by the dimension resource.
        this.debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        // Read on each draw so the width follows the current resources.
        this.debugPaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (DebugLine debugLine : this.debugLines) {
            debugLine.getClass();
            // Blend weight is 0.0, so each channel is 0 × channel(BLUE) + 1 × channel(MAGENTA).
            // The result equals MAGENTA, the colour already set in the constructor.
            this.debugPaint.setColor(Color.argb((int) ((0.0f * ((float) Color.alpha(Color.BLUE))) + ((1.0f - 0.0f) * ((float) Color.alpha(Color.MAGENTA)))), (int) ((0.0f * ((float) Color.red(Color.BLUE))) + ((1.0f - 0.0f) * ((float) Color.red(Color.MAGENTA)))), (int) ((0.0f * ((float) Color.green(Color.BLUE))) + ((1.0f - 0.0f) * ((float) Color.green(Color.MAGENTA)))), (int) ((0.0f * ((float) Color.blue(Color.BLUE))) + ((1.0f - 0.0f) * ((float) Color.blue(Color.MAGENTA))))));
            // When the carousel scrolls horizontally the line is vertical at x = 0 from the parent's
            // top to its bottom. Otherwise it is horizontal at y = 0 from its left to its right.
            // The bounds are those of the carousel's orientation (its horizontal or vertical bounds).
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.canScrollHorizontally()) {
                CarouselBoundsProvider bounds = new CarouselBoundsProvider(layoutManager, 1);
                canvas.drawLine(0.0f, (float) bounds.getParentTop(), 0.0f, (float) bounds.getParentBottom(), this.debugPaint);
            } else {
                CarouselBoundsProvider bounds = new CarouselBoundsProvider(layoutManager, 0);
                canvas.drawLine((float) bounds.getParentLeft(), 0.0f, (float) bounds.getParentRight(), 0.0f, this.debugPaint);
            }
        }
    }
}
