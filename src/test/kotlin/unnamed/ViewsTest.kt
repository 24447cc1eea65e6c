/*
 * Robolectric tests of view helpers: the clear icon that follows a TextInputLayout's edit text, a
 * fixed size applied in dp to layout and surface, window insets turned into padding, and several
 * small value classes and a file opener.
 */
package unnamed

import android.graphics.Insets
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowInsets
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Wraps the edit text in a TextInputLayout, which is what the binder attaches to.
     */
    private fun layoutWith(editText: EditText) = TextInputLayout(context).apply { addView(editText) }

    @Test
    fun theEndIconFollowsTheLayoutsEditText() {
        val icon = View(context)
        val controller = EndIconController(icon)
        val binder = EditTextBinder(controller)
        val old = EditText(context)
        binder.attachEditText(layoutWith(old))
        val next = EditText(context)
        val layout = layoutWith(next)
        // Attaching the same layout twice leaves one text listener on the new edit text and none
        // on the old one, and the focus listener moves with it.
        binder.attachEditText(layout)
        binder.attachEditText(layout)
        assertNull(old.onFocusChangeListener)
        assertSame(controller.getDelegate().focusChangeListener, next.onFocusChangeListener)
        assertEquals(listOf(0, 1), listOf(old, next).map { ReflectionHelpers.getField<List<*>>(it, "mListeners").size })
        assertSame(next, controller.getDelegate().editText)

        next.setText("abc")
        // With text but no focus, the icon stays hidden.
        assertEquals(View.GONE, icon.visibility)
        next.requestFocus()
        assertEquals(View.VISIBLE, icon.visibility)
        // A click clears the text, which hides the icon again.
        icon.performClick()
        assertEquals("", next.text.toString())
        assertEquals(View.GONE, icon.visibility)

        val elsewhere = View.OnFocusChangeListener { _, _ -> }
        // If something else has replaced the focus listener, moving to another layout leaves that
        // listener untouched.
        next.onFocusChangeListener = elsewhere
        binder.attachEditText(layoutWith(EditText(context)))
        assertSame(elsewhere, next.onFocusChangeListener)
    }

    @Test
    fun oneFixedSizeReachesLayoutAndTheSurface() {
        val requested = mutableListOf<String>()
        // Records each SurfaceHolder call as its name and arguments.
        val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, args ->
            requested += method.name + args.toList()
        } as SurfaceHolder
        val component = SurfaceComponent({ null }, SizedSurface(holder))
        val listener = FixedSizeListener(component, 30, 20)
        // Density 2 turns 30 by 20 dp into 60 by 40 px through resolveSize.
        val metrics = LayoutContext(DisplayMetrics().apply { density = 2f })
        val view = FrameLayout(context)
        val child = View(context)
        listener.applySize(LayoutTarget(view), metrics)
        assertEquals(listOf(60, 40), listOf(view.width, view.height))
        listener.applyLayout(LayoutTarget(view), metrics, listOf(child))
        assertEquals(listOf(60, 40), listOf(child.width, child.height))
        // The surface receives the size in dp, 30 by 20, unconverted. The second call, made with
        // no holder, records nothing.
        listener.accept(null)
        component.surfaceHolder = null
        listener.accept(null)
        assertEquals(listOf("setFixedSize[30, 20]"), requested)
    }

    @Test
    fun insetsBecomePaddingAndAreConsumed() {
        val view = View(context)
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        // System bar insets of 1, 2, 3 and 4 become the view's padding, and the insets are
        // returned as consumed.
        assertSame(WindowInsets.CONSUMED, InsetsApplier().onApplyWindowInsets(view, insets))
        assertEquals(listOf(1, 2, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }

    @Test
    fun smallParts() {
        assertEquals("Empty{Active}", EmptyState(true).toString())
        assertEquals("Empty{New}" to null, EmptyState(false).toString() to EmptyState(false).content)
        // Mode 0 gives 2, while both 1 and -1 give 3.
        assertEquals(listOf(2, 3, 3), listOf(0, 1, -1).map { ModeSupplier(it).get() })
        val file = File(context.cacheDir, "a/b/c.txt")
        // Mode 1 creates the file and its missing folders, giving true the first time and false
        // once it exists.
        assertEquals(listOf(true, false), listOf(FileOpener(file, 1).invoke(), FileOpener(file, 1).invoke()))
        file.writeText("old text")
        (FileOpener(file, 0).invoke() as FileOutputStream).use { it.write("new".toByteArray()) }
        assertEquals("new", file.readText())
    }
}
