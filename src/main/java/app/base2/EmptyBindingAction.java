/*
 * Default binder for BindingAdapter: e requires a non-null binding, ignores the receiver and
 * position, and returns m_2.a.
 */
package app.base2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyBindingAction implements Function3 {
    @Override
    public final Object invoke(final Object receiver, final Object binding, final Object position) {
        final androidx.viewbinding.ViewBinding viewBinding = (androidx.viewbinding.ViewBinding) binding;
        final int pos = (Integer) position;
        Intrinsics.checkNotNullParameter(viewBinding, "v");
        return Unit.INSTANCE;
    }
}
