/*
 * Binding of fragment_home, the Home tab: search, documents and setting tiles, the document-type
 * grid, the premium (lifetime and discount) tiles, the discount card with its countdown, the
 * refresh layout and the ad frame. HomeFragment looks the views up itself and builds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Plain holder of fifteen views, each fixed once the constructor runs. No field is checked for
 * null.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout searchLayout;
    public final FrameLayout settingLayout;
    public final FrameLayout discountLayout;
    public final CountdownView countdownView;
    public final ConstraintLayout documentsLayout;
    public final ImageView bannerIcon;
    public final FrameLayout layoutAds;
    /**
     * SmartRefreshLayout is the pull-to-refresh container from the scwang library. The binding
     * only keeps the reference.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout headerLayout;
    public final CardView lnGroupDiscount;
    public final ConstraintLayout lifetimeLayout;
    public final RecyclerView rvDocType;
    public final TextView tvFileCount;
    public final TextView tvDiscount;

    /**
     * Stores the arguments in field order without checks. Four parameters are FrameLayout
     * (searchLayout, settingLayout, discountLayout, layoutAds) and three are ConstraintLayout
     * (root, documentsLayout, lifetimeLayout). A misplaced argument within either group compiles
     * and is only noticed when the wrong view reacts.
     */
    public HomeBinding(ConstraintLayout root, FrameLayout searchLayout, FrameLayout settingLayout, FrameLayout discountLayout, CountdownView countdownView, ConstraintLayout documentsLayout, ImageView bannerIcon, FrameLayout layoutAds, SmartRefreshLayout refreshLayout, RelativeLayout headerLayout, CardView lnGroupDiscount, ConstraintLayout lifetimeLayout, RecyclerView rvDocType, TextView tvFileCount, TextView tvDiscount) {
        this.root = root;
        this.searchLayout = searchLayout;
        this.settingLayout = settingLayout;
        this.discountLayout = discountLayout;
        this.countdownView = countdownView;
        this.documentsLayout = documentsLayout;
        this.bannerIcon = bannerIcon;
        this.layoutAds = layoutAds;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.lnGroupDiscount = lnGroupDiscount;
        this.lifetimeLayout = lifetimeLayout;
        this.rvDocType = rvDocType;
        this.tvFileCount = tvFileCount;
        this.tvDiscount = tvDiscount;
    }

    /**
     * The declared return type is View, so code that needs ConstraintLayout methods reads the root
     * field rather than casting getRoot().
     */
    @Override
    public View getRoot() {
        return root;
    }
}
