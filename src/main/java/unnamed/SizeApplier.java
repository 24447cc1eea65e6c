/*
 * A single callback that sizes a layout target for a given layout context.
 */
package unnamed;

public interface SizeApplier {
    void applySize(LayoutTarget toCompose, LayoutContext context);
}
