/*
 * Carries one fixed width and height into three callbacks. The layout and size passes resolve both
 * values through the component before they resize or lay out the target. A consumed value pushes
 * the same pair to the component's surface as its fixed size.
 */
package unnamed;

import java.util.List;

public final class FixedSizeListener implements LayoutApplier, SizeApplier, ValueConsumer {
    public final SurfaceComponent component;
    public final int width;
    public final int height;

    public FixedSizeListener(SurfaceComponent component, int width, int height) {
        super();
        this.component = component;
        this.width = width;
        this.height = height;
    }

    @Override
    public void applySize(LayoutTarget target, LayoutContext context) {
        target.resize(component.resolveSize(context, target, this.width), component.resolveSize(context, target, this.height));
    }

    @Override
    public void accept(Object value) {
        // The provider's result is discarded; only the call itself runs before the surface is
        // touched.
        component.stateProvider.get();
        SizedSurface surface = component.surfaceHolder;
        // Nothing is applied while no surface is held.
        if (surface != null) {
            surface.setFixedSize(this.width, this.height);
        }

    }

    @Override
    public void applyLayout(LayoutTarget target, LayoutContext context, List nodeList) {
        target.layoutWithChildren(component.resolveSize(context, target, this.width), component.resolveSize(context, target, this.height), nodeList);
    }
}
