/*
 * Static helpers around Android text and WebView builders. One starts PrecomputedText parameters
 * from a TextPaint, one creates a TracingConfig builder with no settings, and one runs build on a
 * parameters builder.
 */
package app.transition;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

public abstract class TextPrecomputer {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(textPaint);
        return builder;
    }

    public static TracingConfig.Builder createTracingConfigBuilder() {
        TracingConfig.Builder builder = new TracingConfig.Builder();
        return builder;
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
