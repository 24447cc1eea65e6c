/*
 * Handles the handoff from a splash screen for MainActivity. applyTheme switches to the
 * post-splash theme and, below Android 13, watches the decor view's children.
 * installSplashExitAnimation registers an exit animation listener that is built with this
 * controller and the given scope.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import uz.fivebaho.app.MainActivity;
import uz.fivebaho.app.R;

public final class SplashThemeController extends ActivityDelegate {
    public boolean enabled;
    public final SplashHierarchyListener hierarchyListener;

    public SplashThemeController(MainActivity activity) {
        super(activity);
        this.enabled = true;
        this.hierarchyListener = new SplashHierarchyListener(this, activity);
    }

    @Override
    public final void applyTheme() {
        Resources.Theme theme = activity.getTheme();
        TypedValue typedValue = new TypedValue();
        // Switch to the theme referenced by the attribute, if it points to one
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int themeId = typedValue.resourceId;
            // A resolved attribute whose resource id is 0 names no theme, so the current theme is
            // kept.
            if (themeId != 0) {
                activity.setTheme(themeId);
            }
        }
        // The hierarchy listener is attached only below API 33, and the decor view is cast to
        // ViewGroup to attach it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            View decorView = activity.getWindow().getDecorView();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(this.hierarchyListener);
        }
    }

    @Override
    public final void installSplashExitAnimation(CoroutineErrors scope) {
        activity.getSplashScreen().setOnExitAnimationListener(new SplashExitAnimationListener(this, scope));
    }
}
