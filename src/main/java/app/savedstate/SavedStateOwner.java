package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Represents a [LifecycleOwner] that can be associated with an [SavedStateRegistry] instance.
 */
public interface SavedStateOwner extends LifecycleOwner
{
    /**
     * Returns the [SavedStateRegistry] instance attached to this owner.
     */
    SavedStateRegistry getSavedStateRegistry();
}
