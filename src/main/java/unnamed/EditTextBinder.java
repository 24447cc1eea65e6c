/*
 * Moves an EndIconController from its previous EditText to the one now held by a TextInputLayout.
 * It unhooks the shared text watcher from the old field, and also the focus listener when that
 * listener is the delegate's. It then hooks the watcher to the new field and lets the delegate
 * react.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final EndIconController controller;

    public EditTextBinder(EndIconController controller) {
        super();
        this.controller = controller;
    }

    public final void attachEditText(TextInputLayout inputLayout) {
        InputTextWatcher textWatcher = controller.textWatcher;
        // When the field is the same, including when both are null, there is nothing to rewire.
        if (controller.editText == inputLayout.getEditText()) {
            return;
        }

        TextView current = controller.editText;
        if (current != null) {
            current.removeTextChangedListener(textWatcher);
            if (controller.editText.getOnFocusChangeListener() == controller.getDelegate().getFocusChangeListener()) {
                controller.editText.setOnFocusChangeListener(null);
            }
        }

        EditText editText = inputLayout.getEditText();
        controller.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }

        controller.getDelegate().onEditTextAttached(controller.editText);
        controller.applyFocusListeners(controller.getDelegate());
    }
}
