package gestures;

import android.view.GestureDetector;

/** Told of the gestures a GestureDetector sees. */
public interface GestureListener extends GestureDetector.OnGestureListener {
}
