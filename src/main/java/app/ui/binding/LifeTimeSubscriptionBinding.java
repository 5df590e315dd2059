/*
 * Binding of the premium screen (layout activity_lifetime_subscription): the ConstraintLayout root,
 * the close and continue buttons, the policy text, the header/content/plan containers, the two plan
 * cards with their titles and prices, the benefit list and the info, purchased and discount texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds seventeen views, each assigned once by the constructor. Nothing here inflates or looks up
 * views, so the caller supplies all of them.
 */
public final class LifeTimeSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnClose;
    public final FrameLayout btnContinue;
    public final TextView tvPolicy;
    public final LinearLayout llHeader;
    public final LinearLayout llContent;
    public final LinearLayout llPlans;
    /**
     * layoutLifetime and layoutYearly are both RelativeLayout, so only their field names tell the
     * two plan cards apart.
     */
    public final RelativeLayout layoutLifetime;
    public final RelativeLayout layoutYearly;
    public final RecyclerView rvLifetime;
    public final TextView tvPlanInfo;
    public final TextView tvPurchased;
    /**
     * The price and title TextViews come in yearly and lifetime pairs. Writing the lifetime price
     * into tvYearlyPrice still compiles.
     */
    public final TextView tvYearlyPrice;
    public final TextView tvLifetimePrice;
    public final TextView tvDiscount;
    public final TextView tvYearlyTitle;
    public final TextView tvLifetimeTitle;

    /**
     * Takes the arguments in field order and stores them unchecked. Eight parameters are TextView,
     * three LinearLayout, two RelativeLayout and two FrameLayout. Of the seventeen, only root and
     * rvLifetime have a type no other parameter shares, so a swap among the rest compiles.
     */
    public LifeTimeSubscriptionBinding(final ConstraintLayout root, final FrameLayout btnClose, final FrameLayout btnContinue,
            final TextView tvPolicy, final LinearLayout llHeader, final LinearLayout llContent, final LinearLayout llPlans,
            final RelativeLayout layoutLifetime, final RelativeLayout layoutYearly, final RecyclerView rvLifetime,
            final TextView tvPlanInfo, final TextView tvPurchased, final TextView tvYearlyPrice, final TextView tvLifetimePrice,
            final TextView tvDiscount, final TextView tvYearlyTitle, final TextView tvLifetimeTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.tvPolicy = tvPolicy;
        this.llHeader = llHeader;
        this.llContent = llContent;
        this.llPlans = llPlans;
        this.layoutLifetime = layoutLifetime;
        this.layoutYearly = layoutYearly;
        this.rvLifetime = rvLifetime;
        this.tvPlanInfo = tvPlanInfo;
        this.tvPurchased = tvPurchased;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvDiscount = tvDiscount;
        this.tvYearlyTitle = tvYearlyTitle;
        this.tvLifetimeTitle = tvLifetimeTitle;
    }

    /**
     * Returns the root as View; read the root field for the ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
