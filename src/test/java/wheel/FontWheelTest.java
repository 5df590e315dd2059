/*
 * Builds two real wheels, each with an adapter and a WheelChangeListener, and puts them in
 * BaseFragment's static slots beside a recording FontTarget. The test drags them with synthetic
 * touch events and checks both the item each one stops on and what reached the target. The target
 * and arrays must be in place before any drag, since stopping applies the choice.
 * PopupDismissListener then clears the statics and the wheel's listeners.
 */
package wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Editor job "font picker": the name and size wheels apply what they stop on to the selection; closing releases them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FontWheelTest {
    /**
     * Each applied name or size, in call order.
     */
    private final List<String> applied = new ArrayList<>();

    /**
     * Listener type 0 serves the name wheel and 1 the size wheel; the exact 100 × 250 layout fixes
     * the rows that the drags below are measured in.
     */
    private static WheelViewS wheel(Object[] items, int listenerType) {
        WheelViewS wheel = new WheelViewS(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new ArrayWheelAdapter(RuntimeEnvironment.getApplication(), items));
        wheel.scrollingListeners.add(new WheelChangeListener(listenerType));
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 100, 250);      // five rows of 50 px
        return wheel;
    }

    @Test
    public void draggingAndScrollingPickAFontThenClosingReleases() {
        BaseFragment.editor = new BaseFragment.FontTarget() {
            @Override
            public void setSelectionFontName(String name) {
                applied.add(name);
            }

            @Override
            public void setSelectionFontSize(float size) {
                // String.valueOf turns 14f into "14.0".
                applied.add(String.valueOf(size));
            }
        };
        BaseFragment.fontNames = new String[]{"Arial", "Courier", "Georgia", "Times", "Verdana"};
        BaseFragment.fontSizes = new String[]{"8 pt", "10 pt", "12 pt", "14 pt", "16 pt"};
        BaseFragment.fontNameWheel = wheel(BaseFragment.fontNames, 0);
        BaseFragment.fontSizeWheel = wheel(BaseFragment.fontSizes, 1);

        // Dragging the name wheel up by two rows and letting go slowly stops on the third name.
        long t = SystemClock.uptimeMillis();
        WheelViewS names = BaseFragment.fontNameWheel;
        // From y 200 to y 100 is 100 px, or two rows, so the wheel stops on index 2, Georgia; the
        // 600 ms between the move and the release makes the release slow.
        names.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        names.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 50, 100, 0));
        names.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, 100, 0));
        assertEquals(2, names.getCurrentItem());

        // Dragging the size wheel up by three rows stops on "14 pt", applied as 14.
        WheelViewS sizes = BaseFragment.fontSizeWheel;
        // From y 200 to y 50 is 150 px, or three rows, so the wheel stops on index 3.
        sizes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        sizes.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 50, 50, 0));
        sizes.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(3, sizes.getCurrentItem());

        assertEquals(List.of("Georgia", "14.0"), applied);

        new PopupDismissListener().onDismiss();
        assertNull(BaseFragment.fontNameWheel);
        assertNull(BaseFragment.editor);
        // Checked on the local reference because the static slot is now null.
        assertEquals(0, names.scrollingListeners.size());
    }
}
