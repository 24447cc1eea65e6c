package unnamed;

import android.window.SplashScreenView;

/**
 * The scope that the splash screen's exit runs in: it takes the splash view off the screen.
 */
public class CoroutineErrors {
    public void exit(SplashScreenView splashView) {
        splashView.remove();
    }
}
