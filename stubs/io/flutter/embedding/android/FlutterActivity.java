// Stand-in for the Flutter host activity (FlutterActivity; the Flutter engine and the Dart UI are
// not in this build). It creates the engine, lets the subclass register its channels in
// configureFlutterEngine, and shows a plain placeholder where Flutter would draw.
package io.flutter.embedding.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
        TextView view = new TextView(this);
        view.setText("Flutter UI (the Dart side is not in this build)");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        setContentView(view);
    }

    /**
     * Does nothing here, whereas Flutter's default registers the app's generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
