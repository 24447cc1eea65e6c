package uz.fivebaho.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.CoroutineErrors;
import unnamed.SplashThemeController;

/**
 * The launcher activity: it leaves the launch theme for the app theme before its window is set
 * up, and lets the splash screen go when it exits.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashThemeController splash = new SplashThemeController(this);
        splash.applyTheme();
        super.onCreate(savedInstanceState);
        splash.installSplashExitAnimation(new CoroutineErrors());
        setContentView(new FrameLayout(this));
    }
}
