/*
 * Binding of the countdown discount offer (layout dialog_countdown_offer): the ConstraintLayout
 * root, the buy card (clNotify), the close button (contentView), the hour/minute/second counters,
 * the annual and discount prices and the three guidelines.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CountdownOfferBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RelativeLayout clNotify;
    public final FrameLayout contentView;
    /**
     * Typed as plain View, like guideline2 and guideline3 below.
     */
    public final View guideline;
    public final TextView tvDiscountPrice;
    /**
     * The fields run hour, minute, annual price, second, which is the same order as the
     * constructor's parameters, so the counters are not grouped together.
     */
    public final TextView tvHourCount;
    public final TextView tvMinuteCount;
    public final TextView tvAnnualPrice;
    public final TextView tvSecondCount;
    public final View guideline2;
    public final View guideline3;

    /**
     * Takes eleven views in field order and stores them without a lookup or a null check; swapping
     * two arguments of the same type, such as tvHourCount and tvMinuteCount, still compiles and
     * mixes up the counters.
     */
    public CountdownOfferBinding(final ConstraintLayout root, final RelativeLayout clNotify, final FrameLayout contentView,
            final View guideline, final TextView tvDiscountPrice, final TextView tvHourCount, final TextView tvMinuteCount,
            final TextView tvAnnualPrice, final TextView tvSecondCount, final View guideline2, final View guideline3) {
        this.root = root;
        this.clNotify = clNotify;
        this.contentView = contentView;
        this.guideline = guideline;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvHourCount = tvHourCount;
        this.tvMinuteCount = tvMinuteCount;
        this.tvAnnualPrice = tvAnnualPrice;
        this.tvSecondCount = tvSecondCount;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, so callers that need the layout type read
     * the root field instead.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
