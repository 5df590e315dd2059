/*
 * Click listener that ignores every click; onClick has an empty body.
 */
package app.coroutines;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
    }
}
