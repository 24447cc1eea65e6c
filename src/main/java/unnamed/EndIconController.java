/*
 * Links a text watcher, and the focus listener of one end-icon delegate, to an edit text that is
 * assigned later through the public field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Ties a text field's end icon to the field's current edit text.
 */
public final class EndIconController {
    /**
     * The watcher reads the delegate only when text changes, and by then the constructor has set
     * it.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(this);
    public EditText editText;
    private final EndIconDelegate delegate;

    public EndIconController(View endIcon) {
        this.delegate = new EndIconDelegate(endIcon);
    }

    public EndIconDelegate getDelegate() {
        return delegate;
    }

    public void applyFocusListeners(EndIconDelegate delegate) {
        // Before editText is assigned, no listener is attached.
        if (editText != null) {
            editText.setOnFocusChangeListener(delegate.getFocusChangeListener());
        }
    }
}
