package app.base2;

import android.os.Bundle;

/**
 * Setup contract for the binding base classes: getBinding supplies the view binding, then
 * initialize, setupListeners and observeData run in order.
 */
public interface BindingHost {
    /**
     * Returns the view binding.
     */
    Object getBinding();

    /**
     * Override this to set up UI and arguments.
     */
    void initialize(final Bundle savedInstanceState);

    /**
     * Override this to setup listeners.
     */
    void setupListeners();

    /**
     * Override this to observe data.
     */
    void observeData();
}
