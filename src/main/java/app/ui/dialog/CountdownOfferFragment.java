/*
 * Screen that combines a live countdown, price loading and a purchase action. setupViews reads the
 * countdown length from PrefsStore, marks the event as shown and starts OfferCountdownTimer.
 * initData registers a BillingResultDispatcher of kind 0 so that loaded product details fill the
 * annual and discounted price views. bindListeners attaches OfferClickListener actions 0 and 1.
 * sharedPrefs and billingManager are assigned from outside and must be set before those methods
 * run, otherwise they throw the Kotlin uninitialized-property exception.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingManager;
import app.ui.binding.CountdownOfferBinding;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PrefsStore;
import app.prefs.PrefsUtils;
import androidx.viewbinding.ViewBindings;

public final class CountdownOfferFragment extends BaseHiltInjectFragment<CountdownOfferBinding> {

    /**
     * Needed twice in setupViews, once to read the countdown and once to store the shown flag.
     */
    public PrefsStore sharedPrefs;
    /**
     * Shared with OfferClickListener, which starts the purchase through it, and with initData,
     * which registers the price listener on it.
     */
    public BillingManager billingManager;
    /**
     * Milliseconds read from the "count_down_event" preference. This value becomes the total
     * length of OfferCountdownTimer.
     */
    public long countdownMillis;

    @Override
    public Object getBinding() {
        // Every id goes to a.a_2.k in turn with i tracking the current one, and the first null
        // ends the chain and falls through to the exception. Some views, such as imgPlay and
        // tvSaleOff, are checked only for presence and are not stored in the binding, yet a
        // missing one still fails inflation.
        View root = getLayoutInflater().inflate(2131558461, null, false);
        int i = 2131361994;
        RelativeLayout clNotify = (RelativeLayout) ViewBindings.findChildViewById(root, 2131361994);

        if (clNotify != null) {
            i = 2131362021;
            FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(root, 2131362021);
            if (contentView != null) {
                i = 2131362133;
                ConstraintLayout clTime = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362133);
                if (clTime != null) {
                    i = 2131362172;
                    ConstraintLayout contentView2 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362172);
                    if (contentView2 != null) {
                        i = 2131362355;
                        ConstraintLayout contentView3 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362355);
                        if (contentView3 != null) {
                            i = 2131362377;
                            View guideline = ViewBindings.findChildViewById(root, 2131362377);
                            if (guideline != null) {
                                i = 2131362474;
                                ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(root, 2131362474);
                                if (imgPlay != null) {
                                    i = 2131362497;
                                    ImageView imgRemove = (ImageView) ViewBindings.findChildViewById(root, 2131362497);
                                    if (imgRemove != null) {
                                        i = 2131362939;

                                        RelativeLayout partTime = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362939);
                                        if (partTime != null) {
                                            // The root itself is cast to ConstraintLayout and
                                            // becomes the binding's root view.
                                            ConstraintLayout container = (ConstraintLayout) root;
                                            i = 2131363200;
                                            TextView view = (TextView) ViewBindings.findChildViewById(root, 2131363200);
                                            if (view != null) {
                                                i = 2131363209;
                                                TextView tvDiscountPrice = (TextView) ViewBindings.findChildViewById(root, 2131363209);
                                                if (tvDiscountPrice != null) {
                                                    i = 2131363215;

                                                    TextView tvMinutes = (TextView) ViewBindings.findChildViewById(root, 2131363215);
                                                    if (tvMinutes != null) {
                                                        i = 2131363222;

                                                        TextView tvSaleOff = (TextView) ViewBindings.findChildViewById(root, 2131363222);
                                                        if (tvSaleOff != null) {
                                                            i = 2131363223;
                                                            TextView tvHourCount = (TextView) ViewBindings.findChildViewById(root, 2131363223);
                                                            if (tvHourCount != null) {
                                                                i = 2131363226;
                                                                TextView tvSemicolon1 = (TextView) ViewBindings.findChildViewById(root, 2131363226);
                                                                if (tvSemicolon1 != null) {
                                                                    i = 2131363227;
                                                                    TextView tvSemicolon2 = (TextView) ViewBindings.findChildViewById(root, 2131363227);
                                                                    if (tvSemicolon2 != null) {
                                                                        i = 2131363228;
                                                                        TextView tvMinuteCount = (TextView) ViewBindings.findChildViewById(root, 2131363228);
                                                                        if (tvMinuteCount != null) {
                                                                            i = 2131363239;
                                                                            TextView tvAnnualPrice = (TextView) ViewBindings.findChildViewById(root, 2131363239);
                                                                            if (tvAnnualPrice != null) {
                                                                                i = 2131363244;
                                                                                TextView tvTitleTime = (TextView) ViewBindings.findChildViewById(root, 2131363244);

                                                                                if (tvTitleTime != null) {
                                                                                    i = 2131363245;
                                                                                    TextView tvSecondCount = (TextView) ViewBindings.findChildViewById(root, 2131363245);
                                                                                    if (tvSecondCount != null) {
                                                                                        i = 2131363290;
                                                                                        View guideline2 = ViewBindings.findChildViewById(root, 2131363290);
                                                                                        if (guideline2 != null) {
                                                                                            i = 2131363291;
                                                                                            View guideline3 = ViewBindings.findChildViewById(root, 2131363291);
                                                                                            if (guideline3 != null) {
                                                                                                // The argument order must match the
                                                                                                // CountdownOfferBinding constructor. clNotify and
                                                                                                // contentView are the two views that bindListeners
                                                                                                // later wires.
                                                                                                return new CountdownOfferBinding(container, clNotify, contentView, guideline, tvDiscountPrice, tvHourCount, tvMinuteCount, tvAnnualPrice, tvSecondCount, guideline2, guideline3);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }

        // Reports the resource name of the first id whose lookup returned null. For example, a
        // layout lacking only tvSecondCount names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * contentView gets action 0, the dismiss() path, and clNotify gets action 1, the
     * purchase path.
     */
    @Override
    public void setupListeners() {
        ((CountdownOfferBinding) requireBinding()).contentView.setOnClickListener(new OfferClickListener(this, 0));

        ((CountdownOfferBinding) requireBinding()).clNotify.setOnClickListener(new OfferClickListener(this, 1));
    }

    @Override
    public void initialize(Bundle bundle) {
        // Both null checks throw the same exception naming "sharedPref", so an uninjected store
        // fails before any timer exists.
        PrefsStore pref = sharedPrefs;
        if (pref != null) {
            // A stored value of 0 or less makes CountDownTimer call onFinish right away, which
            // reaches dismiss() without showing a countdown.
            countdownMillis = PrefsUtils.getLong(pref.preferences, "count_down_event");
            PrefsStore pref1 = sharedPrefs;
            if (pref1 != null) {

                // "event_showed" is written before the timer starts, so it is recorded even if the
                // timer finishes at once.
                PrefsUtils.putBoolean(pref1.preferences, "event_showed", true);
                long millisInFuture = countdownMillis;

                // The timer keeps a reference to this fragment and reads its binding on every
                // tick.
                new OfferCountdownTimer(this, millisInFuture).start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

    @Override
    public void observeData() {
        BillingManager manager = billingManager;
        if(manager != null) {
            // Kind 0 makes the dispatcher cast its target back to CountdownOfferFragment and write
            // the prices into this fragment's binding.
            manager.addListener(new BillingResultDispatcher(0, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
    }
}
