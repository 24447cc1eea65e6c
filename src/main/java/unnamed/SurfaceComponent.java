package unnamed;

import android.util.TypedValue;

/**
 * A component drawn on a surface: it resolves sizes in dp to pixels for the context's display.
 */
public final class SurfaceComponent {
    public final ValueSupplier stateProvider;
    public SizedSurface surfaceHolder;

    public SurfaceComponent(ValueSupplier stateProvider, SizedSurface surfaceHolder) {
        this.stateProvider = stateProvider;
        this.surfaceHolder = surfaceHolder;
    }

    public int resolveSize(LayoutContext context, LayoutTarget target, int size) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.metrics));
    }
}
