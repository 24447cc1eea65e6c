package unnamed;

import android.view.View;

import java.util.List;

/**
 * A view to lay out at a size, with or without its child views.
 */
public final class LayoutTarget {
    public final View view;

    public LayoutTarget(View view) {
        this.view = view;
    }

    public void resize(int width, int height) {
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    public void layoutWithChildren(int width, int height, List children) {
        resize(width, height);
        for (Object child : children) {
            ((View) child).layout(0, 0, width, height);
        }
    }
}
