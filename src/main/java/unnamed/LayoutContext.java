package unnamed;

import android.util.DisplayMetrics;

/**
 * The display that sizes are resolved for.
 */
public final class LayoutContext {
    public final DisplayMetrics metrics;

    public LayoutContext(DisplayMetrics metrics) {
        this.metrics = metrics;
    }
}
