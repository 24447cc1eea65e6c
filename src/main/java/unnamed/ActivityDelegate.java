package unnamed;

import android.app.Activity;

/**
 * Work that an activity hands over for its splash screen.
 */
public abstract class ActivityDelegate {
    public final Activity activity;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public abstract void applyTheme();

    public abstract void installSplashExitAnimation(CoroutineErrors scope);
}
