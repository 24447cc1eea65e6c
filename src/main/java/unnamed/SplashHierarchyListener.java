package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import uz.fivebaho.app.MainActivity;

/**
 * Set on the decor view below API 33. When the splash screen's view is added there it records in
 * the controller whether the decor fits the system windows (its root takes the insets), then
 * stops listening.
 */
public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashThemeController controller;
    public final MainActivity activity;

    public SplashHierarchyListener(SplashThemeController controller, MainActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            WindowInsets none = new WindowInsets.Builder().build();
            Rect local = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            controller.enabled = !(none == child.getRootView().computeSystemWindowInsets(none, local) && local.isEmpty());
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
