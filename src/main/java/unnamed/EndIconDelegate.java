package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A clear-text end icon: shown while its edit text has focus and text, and a click on it clears
 * the text.
 */
public final class EndIconDelegate {
    public final View endIcon;
    public EditText editText;
    private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> refresh();

    public EndIconDelegate(View endIcon) {
        this.endIcon = endIcon;
        endIcon.setOnClickListener(view -> {
            if (editText != null) {
                editText.getText().clear();
            }
        });
        refresh();
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    public void onEditTextAttached(EditText editText) {
        this.editText = editText;
        refresh();
    }

    public void refresh() {
        boolean shown = editText != null && editText.hasFocus() && editText.length() > 0;
        endIcon.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
