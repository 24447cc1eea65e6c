/*
 * Robolectric tests of the launch splash: MainActivity switches to the app theme and removes the
 * splash view at exit. Below API 33, SplashThemeController watches the decor for the splash view,
 * and the exit listener also restores whether the decor fits system windows.
 */
package unnamed

import android.os.Build
import android.view.ViewGroup
import android.window.SplashScreen
import android.window.SplashScreenView
import com.android.internal.policy.PhoneWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import uz.fivebaho.app.MainActivity
import uz.fivebaho.app.R

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Set by the recorded splash screen when the app installs its exit listener.
     */
    private var exit: SplashScreen.OnExitAnimationListener? = null
    /**
     * The shadow's splash screen is swapped before setup, so the listener installed during
     * onCreate is captured.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).apply {
        // The host's splash screen keeps the exit listener that the app installs.
        ReflectionHelpers.setField(shadowOf(get()), "splashScreen", object : SplashScreen {
            override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) {
                exit = listener
            }

            override fun clearOnExitAnimationListener() {}

            override fun setSplashScreenTheme(themeId: Int) {}
        })
    }.setup().get()
    private val decor = activity.window.decorView as ViewGroup

    /**
     * Reads, by reflection, the hierarchy listener currently set on the decor.
     */
    private fun hierarchyListener(): Any? = ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener")

    /**
     * Fakes SDK 32 for the block only, then sets the version back to 35.
     */
    private fun below33(block: () -> Unit) {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            block()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    // The splash view as the system shows it on the activity's window.
    private fun splashView() = SplashScreenView(activity).also {
        // Attaching the window before adding the view mirrors how the system shows it.
        it.attachHostWindow(activity.window)
        decor.addView(it)
    }

    @Test
    fun startSwitchesToTheAppThemeAndTheSplashLeavesAtExit() {
        assertEquals(R.style.Theme_App, activity.themeResId)
        // At the test's SDK level, no decor listener is installed.
        assertNull(hierarchyListener())
        val splash = splashView()
        exit!!.onSplashScreenExit(splash)
        // The exit listener removes the splash view from the decor.
        assertNull(splash.parent)
    }

    @Test
    fun below33TheDecorRecordsTheSplashViewAndTheExitRestoresIt() {
        val controller = SplashThemeController(activity)
        below33 { controller.applyTheme() }
        // Below 33, applyTheme puts the controller's listener on the decor.
        assertSame(controller.hierarchyListener, hierarchyListener())
        controller.enabled = false
        // A splash view added while disabled removes the listener and turns the controller back
        // on.
        decor.addView(SplashScreenView(activity))
        assertNull(hierarchyListener())
        assertTrue(controller.enabled)
        val splash = splashView()
        // Set to the opposite first, so the check after exit shows the listener changed it to
        // match enabled.
        activity.window.setDecorFitsSystemWindows(!controller.enabled)
        below33 { SplashExitAnimationListener(controller, CoroutineErrors()).onSplashScreenExit(splash) }
        assertEquals(controller.enabled, (activity.window as PhoneWindow).decorFitsSystemWindows())
        assertNull(splash.parent)
    }
}
