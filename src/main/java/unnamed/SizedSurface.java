package unnamed;

import android.view.SurfaceHolder;

/**
 * A surface whose buffers keep a fixed size.
 */
public final class SizedSurface {
    public final SurfaceHolder holder;

    public SizedSurface(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setFixedSize(int width, int height) {
        holder.setFixedSize(width, height);
    }
}
