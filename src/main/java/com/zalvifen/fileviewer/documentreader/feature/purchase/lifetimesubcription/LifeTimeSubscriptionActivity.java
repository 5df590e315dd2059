/*
 * Shows a purchase screen with two plans. It tracks which plan is selected, restyles the two plan
 * cards to match, and reflects an already-purchased state whenever the screen resumes.
 * inflateBinding looks up every required view and builds the binding. initialize then attaches a
 * new PurchaseAdapter, rewires the header and content constraints based on how many items that
 * adapter holds, and applies the plan styling. observeData attaches the click listeners and
 * setupListeners connects the BillingManager. selectedPlan is the state that updatePlanUi reads,
 * sharedPref and billingManager must be set before the lifecycle methods that read them, and
 * onDestroy records the close time only after base teardown.
 */
package com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingActivity;

import app.billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.constraintlayout.widget.ConstraintSet;

import app.coroutines.ContextListener;

import app.ui.dialog.BillingResultDispatcher;


import app.injection.ComponentManager;

import app.prefs.PrefsUtils;

import purchase.PlanClickListener;
import purchase.PurchaseAdapter;

import app.injection.SavedStateHandleHolder;

import app.prefs.PrefsStore;

import viewmodels.ViewModelFactories;

import app.ui.binding.LifeTimeSubscriptionBinding;

import androidx.viewbinding.ViewBindings;

import util.ViewUtils;

public final class LifeTimeSubscriptionActivity extends BindingActivity implements GeneratedComponentManager {
    public static final int $stable;

    /**
     * Assigned in onCreate only when the application is a ComponentHolder; otherwise it stays
     * null, which is why destroySavedState null-checks it.
     */
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully published instance
     * written by another thread.
     */
    public volatile ComponentManager components;
    /**
     * Must be non-null by the time onResume and onDestroy run; both throw through
     * NullChecks.uninitialized when it is missing.
     */
    public PrefsStore sharedPref;
    /**
     * Must be set before setupListeners runs, which throws when it is null.
     */
    public BillingManager billingManager;
    /**
     * Created anew in each initialize call; its item count decides which constraint arrangement is
     * applied there.
     */
    public PurchaseAdapter purchaseAdapter;
    /**
     * Lock object guarding the one-time creation of components in componentManager.
     */
    public final Object componentsLock = new Object();
    public boolean injected = false;
    /**
     * Only the values 1 and 2 produce any styling in updatePlanUi; any other value leaves the plan
     * views untouched.
     */
    public int selectedPlan;

    static {
        $stable = 0;
    }

    public LifeTimeSubscriptionActivity() {
        // Registered in the constructor, before onCreate, so it is in place when the context
        // becomes available.
        addOnContextAvailableListener(new ContextListener(this, 8));
        // Plan 2 is the default, so the first updatePlanUi call in initialize styles
        // layoutLifetime the way plan 1 would style layoutYearly.
        this.selectedPlan = 2;
    }

    /**
     * Swaps the same pair of drawables and the same pair of colors between the two cards. For plan
     * 1, layoutYearly and its texts get the first drawable and color and layoutLifetime gets the
     * second; for plan 2 the assignment is mirrored. The info text is replaced to match the plan.
     */
    public final void updatePlanUi() {
        if (selectedPlan == 1) {
            ((LifeTimeSubscriptionBinding) getBinding()).layoutYearly.setBackground(getDrawable(2131230883));
            ((LifeTimeSubscriptionBinding) getBinding()).layoutLifetime.setBackground(getDrawable(2131230878));
            ((LifeTimeSubscriptionBinding) getBinding()).tvYearlyTitle.setTextColor(getColor(2131100552));
            ((LifeTimeSubscriptionBinding) getBinding()).tvYearlyPrice.setTextColor(getColor(2131100552));
            ((LifeTimeSubscriptionBinding) getBinding()).tvLifetimeTitle.setTextColor(getColor(2131099756));
            ((LifeTimeSubscriptionBinding) getBinding()).tvLifetimePrice.setTextColor(getColor(2131099756));
            ((LifeTimeSubscriptionBinding) getBinding()).tvPlanInfo.setText(getString(2131952515));
            // Plan 1 hides both the discount and the purchased labels; the plan 2 branch only
            // shows the discount label and leaves tvPurchased as it was.
            ViewUtils.hide(((LifeTimeSubscriptionBinding) getBinding()).tvDiscount);
            ViewUtils.hide(((LifeTimeSubscriptionBinding) getBinding()).tvPurchased);
            return;
        }
        // Any value other than 1 or 2 returns here with no change to the views.
        if (selectedPlan != 2) {
            return;
        }
        ((LifeTimeSubscriptionBinding) getBinding()).layoutYearly.setBackground(getDrawable(2131230878));
        ((LifeTimeSubscriptionBinding) getBinding()).layoutLifetime.setBackground(getDrawable(2131230883));
        ((LifeTimeSubscriptionBinding) getBinding()).tvYearlyTitle.setTextColor(getColor(2131099756));
        ((LifeTimeSubscriptionBinding) getBinding()).tvYearlyPrice.setTextColor(getColor(2131099756));
        ((LifeTimeSubscriptionBinding) getBinding()).tvLifetimeTitle.setTextColor(getColor(2131100552));
        ((LifeTimeSubscriptionBinding) getBinding()).tvLifetimePrice.setTextColor(getColor(2131100552));
        ((LifeTimeSubscriptionBinding) getBinding()).tvPlanInfo.setText(getString(2131952585));
        ViewUtils.show(((LifeTimeSubscriptionBinding) getBinding()).tvDiscount);
    }

    @Override
    public final void initialize(Bundle bundle) {
        // The adapter is stored in the field first because the constraint decision below reads it
        // back from there.
        PurchaseAdapter purchaseAdapter = new PurchaseAdapter();
        this.purchaseAdapter = purchaseAdapter;
        ((LifeTimeSubscriptionBinding) getBinding()).rvLifetime.setAdapter(purchaseAdapter);
        // Starts from a copy of the root's current constraints, so only the header and content
        // links edited below differ from the layout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(((LifeTimeSubscriptionBinding) getBinding()).root);
        PurchaseAdapter adapter = this.purchaseAdapter;
        // The field was assigned just above, so this branch is not normally reached; throw null
        // ends the method even if the helper returns.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseAdapter");
            throw null;
        }
        // With more than 8 items, header side 4 and content side 3 are connected in both
        // directions, chaining the two views. With 8 or fewer, only content hangs from the header
        // and the header's bottom links are cleared. Example: 9 items take the first branch;
        // exactly 8 take the second.
        if (adapter.items.size() > 8) {
            constraintSet.connect(((LifeTimeSubscriptionBinding) getBinding()).llHeader.getId(), 4, ((LifeTimeSubscriptionBinding) getBinding()).llContent.getId(), 3);
            constraintSet.connect(((LifeTimeSubscriptionBinding) getBinding()).llContent.getId(), 3, ((LifeTimeSubscriptionBinding) getBinding()).llHeader.getId(), 4);
        } else {
            constraintSet.connect(((LifeTimeSubscriptionBinding) getBinding()).llContent.getId(), 3, ((LifeTimeSubscriptionBinding) getBinding()).llHeader.getId(), 4);
            // Drop the header's bottom constraint and let it wrap its content
            // Constraint entries are keyed by view id, boxed here to match the map's Integer keys.
            Integer key = Integer.valueOf(((LifeTimeSubscriptionBinding) getBinding()).llHeader.getId());
            // Bottom links are cleared only when the header already has an entry; without one,
            // nothing is removed at this step.
            if (constraintSet.getConstraint(key) != null) {
                ConstraintSet.Constraint entry = constraintSet.getConstraint(key);
                if (entry != null) {
                    ConstraintSet.Layout layout = entry.layout;
                    // Setting -1 clears both bottom references, and the margins are reset so no
                    // leftover spacing survives the change.
                    layout.bottomToTop = -1;
                    layout.bottomToBottom = -1;
                    layout.bottomMargin = 0;
                    layout.goneBottomMargin = Integer.MIN_VALUE;
                }
            }
            // Runs whether or not an entry existed above, so the height change always applies in
            // this branch.
            constraintSet.constrainHeight(((LifeTimeSubscriptionBinding) getBinding()).llHeader.getId(), -2);
        }
        ((LifeTimeSubscriptionBinding) getBinding()).tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        ConstraintLayout root = ((LifeTimeSubscriptionBinding) getBinding()).root;
        // applyTo writes the edited constraints into the children's layout params. Clearing the
        // layout's stored set stops an earlier set from overriding them, and requestLayout makes
        // the new params take effect.
        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        root.requestLayout();
        // Runs last so the selected plan's styling is in place once the layout is rebuilt.
        updatePlanUi();
    }

    /**
     * Every clickable view gets a PlanClickListener built with this activity and a distinct
     * integer, 0 through 3; the action for each integer is decided inside that listener class.
     */
    @Override
    public final void observeData() {
        ((LifeTimeSubscriptionBinding) getBinding()).btnClose.setOnClickListener(new PlanClickListener(this, 0));
        ((LifeTimeSubscriptionBinding) getBinding()).btnContinue.setOnClickListener(new PlanClickListener(this, 1));
        ((LifeTimeSubscriptionBinding) getBinding()).layoutYearly.setOnClickListener(new PlanClickListener(this, 2));
        ((LifeTimeSubscriptionBinding) getBinding()).layoutLifetime.setOnClickListener(new PlanClickListener(this, 3));
    }

    /**
     * Double-checked locking. The unlocked check avoids taking the lock once components exists,
     * and the second check inside the lock stops two threads from each creating an instance.
     */
    public final ComponentManager componentManager() {
        if (components == null) {
            synchronized (componentsLock) {
                if (components == null) {
                    components = new ComponentManager((Activity) this);
                }
            }
        }
        return components;
    }

    /**
     * Runs the base onDestroy first, then drops the stored creation extras so they do not outlive
     * this activity; onDestroy calls it before writing preferences.
     */
    public final void destroySavedState() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.target = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to ActivitySupport together with this activity and returns the
        // factory it builds.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment sits inside the condition, so savedStateHolder is only set for
        // ComponentHolder applications. Extras are filled only when the holder reports itself
        // invalid.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHolder = componentManager().getDelegate()).isReleased()) {
            savedStateHolder.target = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        // Base teardown happens before the preference write, so a missing sharedPref throws only
        // after super.onDestroy has already run.
        destroySavedState();
        PrefsStore store = this.sharedPref;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // Stores the current time in milliseconds under show_remove_ads_time on every destroy,
        // replacing the earlier value.
        PrefsUtils.putLong(store.preferences, "show_remove_ads_time", System.currentTimeMillis());
    }

    @Override
    public final void onResume() {
        // Checked on every resume, so a purchase completed while the screen was paused is
        // reflected on return.
        super.onResume();
        PrefsStore store = this.sharedPref;
        if (store != null) {
            // When purchased, the continue button and plan list are hidden and the purchased label
            // is shown with fixed text. Otherwise nothing changes, and the state set by initialize
            // and plan clicks stays as it was.
            if (store.isPurchased()) {
                ViewUtils.hide(((LifeTimeSubscriptionBinding) getBinding()).btnContinue);
                ViewUtils.hide(((LifeTimeSubscriptionBinding) getBinding()).llPlans);
                ViewUtils.show(((LifeTimeSubscriptionBinding) getBinding()).tvPurchased);
                ((LifeTimeSubscriptionBinding) getBinding()).tvPurchased.setText(getString(2131951665));
                return;
            }
            return;
        }
        // A null sharedPref throws here, after super.onResume has run.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created ActivityComponents, so the first call here also creates
        // it.
        return componentManager().generatedComponent();
    }

    @Override
    public final void setupListeners() {
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            // Connects billing with a BillingResultDispatcher that carries the value 1 and this
            // activity.
            billingManager.addListener(new BillingResultDispatcher(1, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
    }

    @Override
    public final Object inflateBinding() {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container at this point.
        View view = getLayoutInflater().inflate(2131558436, null, false);
        // Holds the id that the exception reports; each failed lookup overwrites it with the id of
        // the view that was not found.
        int missingId = 2131362021;
        // Required views are looked up one after another, and the first missing one ends the
        // chain. Example: if llHeader is absent, every earlier lookup passes, missingId becomes
        // llHeader's id, and the exception names that resource.
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, 2131362021);
        if (btnClose != null) {
            FrameLayout btnContinue = (FrameLayout) ViewBindings.findChildViewById(view, 2131362022);
            if (btnContinue != null) {
                TextView tvPolicy = (TextView) ViewBindings.findChildViewById(view, 2131362013);
                if (tvPolicy != null) {
                    // Some views, such as these two guidelines, are only checked for presence and
                    // are not passed into the binding.
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362379) != null) {
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362380) != null) {
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362477) != null) {
                                LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(view, 2131362589);
                                if (llHeader != null) {
                                    LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, 2131362590);
                                    if (llContent != null) {
                                        LinearLayout llPlans = (LinearLayout) ViewBindings.findChildViewById(view, 2131362592);
                                        if (llPlans != null) {
                                            RelativeLayout layoutLifetime = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362938);
                                            if (layoutLifetime != null) {
                                                RelativeLayout layoutYearly = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362940);
                                                if (layoutYearly != null) {
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362941) != null) {
                                                        RecyclerView rvLifetime = (RecyclerView) ViewBindings.findChildViewById(view, 2131362951);
                                                        if (rvLifetime != null) {
                                                            TextView tvPlanInfo = (TextView) ViewBindings.findChildViewById(view, 2131363205);
                                                            if (tvPlanInfo != null) {
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363220) != null) {
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363221) != null) {
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363225) != null) {
                                                                            TextView tvPurchased = (TextView) ViewBindings.findChildViewById(view, 2131363233);
                                                                            if (tvPurchased != null) {
                                                                                TextView tvYearlyPrice = (TextView) ViewBindings.findChildViewById(view, 2131363260);
                                                                                if (tvYearlyPrice != null) {
                                                                                    TextView tvLifetimePrice = (TextView) ViewBindings.findChildViewById(view, 2131363261);
                                                                                    if (tvLifetimePrice != null) {
                                                                                        TextView tvDiscount = (TextView) ViewBindings.findChildViewById(view, 2131363248);
                                                                                        if (tvDiscount != null) {
                                                                                            TextView tvYearlyTitle = (TextView) ViewBindings.findChildViewById(view, 2131363255);
                                                                                            if (tvYearlyTitle != null) {
                                                                                                TextView tvLifetimeTitle = (TextView) ViewBindings.findChildViewById(view, 2131363256);
                                                                                                if (tvLifetimeTitle != null) {
                                                                                                    // The inflated root must be a ConstraintLayout for
                                                                                                    // this cast to succeed, and the argument order must
                                                                                                    // match the binding's constructor.
                                                                                                    return new LifeTimeSubscriptionBinding((ConstraintLayout) view, btnClose, btnContinue, tvPolicy, llHeader, llContent, llPlans, layoutLifetime, layoutYearly, rvLifetime, tvPlanInfo, tvPurchased, tvYearlyPrice, tvLifetimePrice, tvDiscount, tvYearlyTitle, tvLifetimeTitle);
                                                                                                }
                                                                                                missingId = 2131363256;
                                                                                            } else {
                                                                                                missingId = 2131363255;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = 2131363248;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = 2131363261;
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131363260;
                                                                                }
                                                                            } else {
                                                                                missingId = 2131363233;
                                                                            }
                                                                        } else {
                                                                            missingId = 2131363225;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131363221;
                                                                    }
                                                                } else {
                                                                    missingId = 2131363220;
                                                                }
                                                            } else {
                                                                missingId = 2131363205;
                                                            }
                                                        } else {
                                                            missingId = 2131362951;
                                                        }
                                                    } else {
                                                        missingId = 2131362941;
                                                    }
                                                } else {
                                                    missingId = 2131362940;
                                                }
                                            } else {
                                                missingId = 2131362938;
                                            }
                                        } else {
                                            missingId = 2131362592;
                                        }
                                    } else {
                                        missingId = 2131362590;
                                    }
                                } else {
                                    missingId = 2131362589;
                                }
                            } else {
                                missingId = 2131362477;
                            }
                        } else {
                            missingId = 2131362380;
                        }
                    } else {
                        missingId = 2131362379;
                    }
                } else {
                    missingId = 2131362013;
                }
            } else {
                missingId = 2131362022;
            }
        } else {
            missingId = 2131362021;
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
