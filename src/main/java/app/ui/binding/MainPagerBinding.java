/*
 * Holds a FrameLayout root with a BottomNavigationView, an inner ConstraintLayout, a second
 * FrameLayout and a ViewPager2, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainPagerBinding implements ViewBinding {
    public final FrameLayout containerFrame;
    public final BottomNavigationView navigationView;
    public final FrameLayout root;
    public final ViewPager2 pager;
    public final ConstraintLayout contentLayout;

    /**
     * The first FrameLayout argument is the root and the second becomes containerFrame. The
     * argument named linearLayout is a ConstraintLayout, stored as contentLayout.
     */
    public MainPagerBinding(final FrameLayout frameLayout, final BottomNavigationView bottomNavigationView, final ConstraintLayout linearLayout, final FrameLayout frameLayout2, final ViewPager2 viewPager2) {
        this.root = frameLayout;
        this.navigationView = bottomNavigationView;
        this.contentLayout = linearLayout;
        this.containerFrame = frameLayout2;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
