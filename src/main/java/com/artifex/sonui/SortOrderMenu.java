/*
 * Sliding side panel of four sort buttons (name, date, type, size) reporting a numeric sort code
 * to one optional listener. selectButton marks the tapped button alone as selected, setNewState
 * flips its code between ascending and descending and swaps its icon, then the listener gets the
 * code. A tap or left swipe on sortTab slides the panel open; a right swipe slides it right until
 * only the tab shows.
 */
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.artifex.sonui.editor.ToolbarButton;

public class SortOrderMenu extends LinearLayout {

    public static interface SortOrderListener {
        void onSortOrderChanged(int sortOrder);
    }

    private ToolbarButton nameButton;
    private ToolbarButton dateButton;
    private ToolbarButton typeButton;
    private ToolbarButton sizeButton;
    private View sortTab;

    /**
     * Codes come in pairs per button: 1/2 name, 3/4 date, 5/6 type, 7/8 size, odd ascending and
     * even descending.
     */
    private int sortOrder = 1; // by name ascending is default.
    /**
     * Set as soon as show or hide starts its animation, not when the animation ends; toggle and
     * the tab gestures read it.
     */
    boolean isOpen = false;
    int animDuration = 300;

    private SortOrderListener listener = null;

    public SortOrderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * A tap on the button whose ascending code is current switches to its descending code; any
     * other current code, including that button's own descending one, resets to ascending. For
     * example, from 1 a name tap gives 2, name again gives 1, and date from 2 gives 3. Only the
     * tapped button's icon changes.
     */
    private void setNewState (ToolbarButton btn) {

        // This is a resource id; getResources().getColor resolves the actual color when the tint
        // is applied again after the icon swap.
        int color = resources.ViewBindings.getColorId("sodk_sort_button_icon_color");

        if (btn == nameButton) {
            // connected to first button
            if (sortOrder == 1) {
                sortOrder = 2;
                nameButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_name_desc"));
            }
            else {
                sortOrder = 1;
                nameButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_name_asc"));
            }
            nameButton.setDrawableColor(getResources().getColor(color));

        } else if (btn == dateButton) {
            // connected to second button
            if (sortOrder == 3) {
                sortOrder = 4;
                dateButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_date_desc"));
            }
            else {
                sortOrder = 3;
                dateButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_date_asc"));
            }
            dateButton.setDrawableColor(getResources().getColor(color));

        } else if (btn == typeButton) {
            // connected to third button
            if (sortOrder == 5) {
                sortOrder = 6;
                typeButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_type_desc"));
            }
            else {
                sortOrder = 5;
                typeButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_type_asc"));
            }
            typeButton.setDrawableColor(getResources().getColor(color));
        } else if (btn == sizeButton) {
            // connected to fourth button
            if (sortOrder == 7) {
                sortOrder = 8;
                sizeButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_size_desc"));
            }
            else {
                sortOrder = 7;
                sizeButton.setImageResource(resources.ViewBindings.getDrawableId("sodk_icon_sort_by_size_asc"));
            }
            sizeButton.setDrawableColor(getResources().getColor(color));
        }
    }

    public void setSortOrderListener(SortOrderListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        if (isOpen) {
            hide(animDuration);
        }
        else {
            show(animDuration);
        }
    }

    private void show(int duration) {
        animate().translationX(0).setDuration(duration);
        isOpen = true;
    }

    public void hide(int duration) {
        // Slides right by the panel width less the tab width, so only the tab stays visible; for a
        // 400 px panel with a 40 px tab that is 360 px. Widths are read at call time from the last
        // layout.
        float translateX = getWidth() - sortTab.getWidth();
        animate().translationX(translateX).setDuration(duration);
        isOpen = false;
    }

    private void initViews(final Context context) {
        // Inflating with this as root attaches the layout's children here, which must happen
        // before the findViewById lookups below.
        LayoutInflater.from(context).inflate(resources.ViewBindings.getLayoutId("sodk_sort_order_menu"), this);

        nameButton = findViewById(resources.ViewBindings.getViewId("sort_name_button"));
        nameButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(nameButton);
            }
        });
        int color = resources.ViewBindings.getColorId("sodk_sort_button_icon_color");
        nameButton.setDrawableColor(getResources().getColor(color));

        dateButton = findViewById(resources.ViewBindings.getViewId("sort_date_button"));
        dateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(dateButton);
            }
        });
        dateButton.setDrawableColor(getResources().getColor(color));

        typeButton = findViewById(resources.ViewBindings.getViewId("sort_type_button"));
        typeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(typeButton);
            }
        });
        typeButton.setDrawableColor(getResources().getColor(color));

        sizeButton = findViewById(resources.ViewBindings.getViewId("sort_size_button"));
        sizeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(sizeButton);
            }
        });
        sizeButton.setDrawableColor(getResources().getColor(color));


        sortTab = findViewById(resources.ViewBindings.getViewId("sort_tab"));
        // Left swipe and tap only open and right swipe only closes; the isOpen checks keep a
        // gesture from toggling the panel the wrong way.
        sortTab.setOnTouchListener(new SwipeGestureListener(context) {
            @Override
            public void onSwipeLeft() {
                if (!isOpen)
                    toggle();
            }

            @Override
            public void onSwipeRight() {
                if (isOpen)
                    toggle();
            }

            @Override
            public void onTap() {
                if (!isOpen)
                    toggle();
            }
        });
    }

    /**
     * Selection is exclusive: only btn ends up selected. The code is updated before the listener
     * runs, so it always receives the new value.
     */
    private void selectButton(ToolbarButton btn) {
        nameButton.setSelected(btn == nameButton);
        dateButton.setSelected(btn == dateButton);
        typeButton.setSelected(btn == typeButton);
        sizeButton.setSelected(btn == sizeButton);
        setNewState (btn);
        if (listener != null) {
            listener.onSortOrderChanged(sortOrder);
        }
    }

    /**
     * Turns raw touches into swipe and tap callbacks through a GestureDetector; the hooks do
     * nothing unless overridden, as in initViews.
     */
    public class SwipeGestureListener implements OnTouchListener {

        private final GestureDetector gestureDetector;

        public SwipeGestureListener(Context context) {
            gestureDetector = new GestureDetector(context, new SwipeListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeLeft() {}

        public void onSwipeRight() {}

        public void onTap() {};

        private final class SwipeListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_THRESHOLD = 20;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Claiming the down event makes onTouch return true for it, so the view keeps getting
             * the rest of the gesture; otherwise flings and taps would never be detected.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // A fling counts only when mostly horizontal and beyond 20 px of travel and 100
                // px/s; for example diffX -60, diffY 10, velocityX -500 gives onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Every single tap reports onTap and is consumed.
                onTap();
                return true;
            }
        }
    }
}
