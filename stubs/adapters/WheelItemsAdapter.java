/*
 * Stand-in for android-wheel's WheelViewAdapter (not published to a registry): the item source of
 * a wheel; the vendored wheel/ adapters implement it beside wheel.WheelAdapter.
 */
package adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelItemsAdapter {
    int getItemsCount();

    View getItem(int position, View view, ViewGroup parent);

    View getEmptyItem(View view, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
