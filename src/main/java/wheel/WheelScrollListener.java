/*
 * Contract for listeners of WheelViewS scrolling; WheelScroller calls onChanged once when an
 * animated scroll begins.
 */
package wheel;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public interface WheelScrollListener {
    void onChanged(WheelViewS wheelViewS);

    void onStopped(WheelViewS wheelViewS);
}
