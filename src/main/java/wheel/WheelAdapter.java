/*
 * Contract a wheel uses to get its item count and item views, with an optional view passed in for
 * reuse, and to register observers of data changes.
 */
package wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {
    View getEmptyItem(View view,ViewGroup viewGroup);

    View getItem(int position,View view,ViewGroup viewGroup);

    int getItemsCount();

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
