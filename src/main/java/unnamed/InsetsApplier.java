/*
 * Window-insets listener that delegates each call to WindowUtilKt.a and returns that call's
 * result.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.facebook.react.views.view.WindowUtilKt;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return WindowUtilKt.a(view, insets);
    }
}
