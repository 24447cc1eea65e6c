/*
 * Refreshes the controller's end icon after each edit, so the icon hides once the text is empty
 * and shows again when text returns while the field has focus.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the end icon when the text changes.
 */
public final class InputTextWatcher implements TextWatcher {
    public final EndIconController controller;

    public InputTextWatcher(EndIconController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the finished edit matters, because refresh reads the current length.
        controller.getDelegate().refresh();
    }
}
