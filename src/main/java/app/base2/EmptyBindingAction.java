/*
 * Default binder for BindingAdapter: e requires a non-null binding, ignores the receiver and
 * position, and returns m_2.a.
 */
package app.base2;

import B9.q_2;

import C9.j_2;

import n9.m_2;

public final class EmptyBindingAction implements q_2 {
    @Override
    public final Object e(final Object receiver, final Object binding, final Object position) {
        final s1.a_2 viewBinding = (s1.a_2) binding;
        final int pos = (Integer) position;
        j_2.f(viewBinding, "v");
        return m_2.a;
    }
}
