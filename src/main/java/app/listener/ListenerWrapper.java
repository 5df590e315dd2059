/*
 * Hands the result of a finished task to a function, chosen by kind. Kind 16 is the home screen's
 * update check: the AppUpdateInfo goes to HomeActionHandler 6, which offers the update.
 */
package app.listener;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ListenerWrapper implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 function;

    public ListenerWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
