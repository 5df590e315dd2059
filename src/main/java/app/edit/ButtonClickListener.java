/*
 * Makes the whole frame around one of the editor's undo (kind 0) or redo (kind 1) buttons act as
 * that button: a tap on the frame clicks the button.
 */
package app.edit;

import android.view.View;
import android.widget.Button;

public final class ButtonClickListener implements View.OnClickListener {
    public final Button button;
    public final int kind;

    public ButtonClickListener(Button button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (button != null) {
            button.performClick();
        }
    }
}
