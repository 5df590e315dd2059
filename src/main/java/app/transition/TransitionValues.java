/*
 * Pairs a view with a map of recorded values and gives the pair value semantics for comparison and
 * for debugging output.
 */
package app.transition;

import android.view.View;

import app.helpers.PathUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds a view together with the values that transitions record for it.
 */
public final class TransitionValues {
    /**
     * View with values stored in this object.
     */
    public final View view;

    /**
     * The values recorded for this view, keyed by property name.
     */
    public final HashMap values = new HashMap<>();

    public final ArrayList<View> targets = new ArrayList<>();

    /**
     * Basic constructor. Initializes values to empty.
     *
     * @param view View to keep track of values for the Transition.
     */
    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * Two TransitionValues objects are equal if they are for the same view
     * and contain the same values.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof TransitionValues) {
            TransitionValues values = (TransitionValues) o;
            // Views are compared by identity but maps by content, so two separate holders for the
            // same view with equal entries are equal.
            return view == values.view && this.values.equals(values.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two parts that equals uses, so equal holders always hash alike; the hash
        // changes whenever values is modified, so a holder should not be mutated while it is a key
        // in a hashed collection.
        return view.hashCode() * 31 + values.hashCode();
    }

    @Override
    public final String toString() {
        String returnValue = PathUtils.join(PathUtils.newBuilder(
                "TransitionValues@"
                        + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(view)
                .append("\n").toString(), "    values:");
        // Each entry adds its own line, indented by four spaces, in the map's iteration order,
        // which HashMap does not fix.
        for (Object key : values.keySet()) {
            returnValue += "    " + key + ": " + values.get(key) + "\n";
        }
        return returnValue;
    }
}
