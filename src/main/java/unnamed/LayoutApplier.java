/*
 * A single callback that lays out a target for a context, given a list of nodes.
 */
package unnamed;

import java.util.List;

public interface LayoutApplier {
    void applyLayout(LayoutTarget toCompose, LayoutContext context, List nodeList);
}
