/*
 * The editor's done button next to its text field (kind 0): ends the text edit by taking the
 * focus off the field and hiding the keyboard.
 */
package app.edit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class TextClickListener implements View.OnClickListener {
    public final EditText editText;
    public final int kind;
    public final Activity activity;

    public TextClickListener(EditText editText, int kind, Activity activity) {
        this.editText = editText;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (editText == null) {
            return;
        }
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
