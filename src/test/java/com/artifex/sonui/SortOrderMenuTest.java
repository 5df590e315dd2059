package com.artifex.sonui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.artifex.sonui.editor.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Explorer job "browse with sort orders": taps on the sort buttons give the explorer's sort codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SortOrderMenuTest {
    @Test
    public void tapsSwitchBetweenAscendingAndDescendingCodes() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        BaseActivity activity = controller.setup().get();

        SortOrderMenu menu = new SortOrderMenu(activity, null);
        List<Integer> codes = new ArrayList<>();
        menu.setSortOrderListener(codes::add);

        View name = menu.findViewById(resources.ViewBindings.getViewId("sort_name_button"));
        View date = menu.findViewById(resources.ViewBindings.getViewId("sort_date_button"));
        View size = menu.findViewById(resources.ViewBindings.getViewId("sort_size_button"));
        name.performClick();   // name ascending is the default, so name descending
        name.performClick();   // back to name ascending
        date.performClick();   // another button starts ascending
        date.performClick();
        size.performClick();

        assertEquals(List.of(2, 1, 3, 4, 7), codes);
        assertEquals(true, size.isSelected());
        assertEquals(false, date.isSelected());
    }
}
