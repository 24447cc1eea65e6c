package unnamed;

import android.os.Build;
import android.window.SplashScreen;
import android.window.SplashScreenView;

/**
 * Hands the exiting splash view to the scope. Below API 33 the window first gets back whether its
 * decor fits the system windows, as the hierarchy listener saw it.
 */
public final class SplashExitAnimationListener implements SplashScreen.OnExitAnimationListener {
    public final SplashThemeController controller;
    public final CoroutineErrors scope;

    public SplashExitAnimationListener(SplashThemeController controller, CoroutineErrors scope) {
        this.controller = controller;
        this.scope = scope;
    }

    @Override
    public void onSplashScreenExit(SplashScreenView view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            controller.activity.getWindow().setDecorFitsSystemWindows(controller.enabled);
        }
        scope.exit(view);
    }
}
