/*
 * Shows a small view-binding dialog whose message and enabled state depend on the user's stored
 * reward count. onAttach picks the object that will receive the outcome. setupViews reads the
 * UserReward from PrefsStore to fill the message and to enable or disable one action.
 * bindListeners wires two views to OfferActionHandler and a third to ClickDispatcher. The handlers
 * read callback, so it must be resolved in onAttach before any click, and sharedPrefs must be
 * injected before setupViews runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.PlatformCompat;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.RewardDialogBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PrefsStore;
import app.feature.tool.DialogFragmentHost;
import util.ViewUtils;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;

public final class RewardDialogFragment extends InjectableSettingsBase<RewardDialogBinding> {
    /**
     * Assigned from outside. setupViews throws the Kotlin uninitialized-property exception if it
     * is still null.
     */
    public PrefsStore sharedPrefs;
    /**
     * Set only in onAttach. It stays null when the host is neither of the two handled types, and
     * OfferActionHandler then skips the notification.
     */
    public OfferActionCallback callback;

    @Override
    public Object getBinding() {
        // Each id is passed to ViewBindings.findChildViewById together with the inflated view, and a null result for any
        // of them ends the chain. i is updated just before each call, so it holds the id reported
        // in the exception below.
        View view = getLayoutInflater().inflate(2131558472, null, false);

        int i = 2131361994;

        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, 2131361994);
        if (tvCancel != null) {
            i = 2131362021;
            FrameLayout clDesContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362021);
            if (clDesContainer != null) {
                i = 2131362525;

                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362525);
                if (container != null) {
                    i = 2131362531;

                    ConstraintLayout partDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362531);
                    if (partDialog != null) {
                        FrameLayout root = (FrameLayout) view;

                        i = 2131363130;

                        TextView tvWaitActivateTime = (TextView) ViewBindings.findChildViewById(view, 2131363130);
                        if (tvWaitActivateTime != null) {
                            i = 2131363194;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363194);
                            if (textView != null) {
                                i = 2131363202;
                                TextView tvNotify = (TextView) ViewBindings.findChildViewById(view, 2131363202);
                                if (tvNotify != null) {
                                    i = 2131363224;

                                    TextView tvOke = (TextView) ViewBindings.findChildViewById(view, 2131363224);
                                    if (tvOke != null) {
                                        i = 2131363254;
                                        TextView tvWaitTime = (TextView) ViewBindings.findChildViewById(view, 2131363254);
                                        if (tvWaitTime != null) {
                                            return new RewardDialogBinding(root, tvCancel, clDesContainer, root, tvNotify, tvOke, tvWaitTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the last id tried
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void observeData() {

    }

    @Override
    public void setupListeners() {
        // tvWaitTime gets action 0, which reports onCancel, and tvCancel gets action 1, which
        // reports onConfirm.
        ViewUtils.setOnSingleClickListener(((RewardDialogBinding) requireBinding()).tvWaitTime, new OfferActionHandler(this, 0));
        ViewUtils.setOnSingleClickListener(((RewardDialogBinding) requireBinding()).tvCancel, new OfferActionHandler(this, 1));
        ((RewardDialogBinding) requireBinding()).clDesContainer.setOnClickListener(new ClickDispatcher(9, this));
    }

    @Override
    public void initialize(Bundle bundle) {
        PrefsStore pref = sharedPrefs;
        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        UserReward userReward = pref.getUserReward();
        // noReward is true only for a stored reward whose count is 0. A missing reward leaves it
        // false.
        boolean noReward = userReward != null && userReward.getCount() == 0;

        TextView tvMessage = ((RewardDialogBinding) requireBinding()).tvOke;
        // The count is passed as a format argument, and it is null when no reward is stored.
        String message = getString(noReward ? 2131952121 : 2131952120,
                userReward != null ? Integer.valueOf(userReward.getCount()) : null);
        // API 24 and above use PlatformCompat.fromHtml, and older releases use the single-argument
        // Html.fromHtml.
        tvMessage.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(message, 0) : Html.fromHtml(message));

        Integer rewardCount = userReward != null ? userReward.getCount() : null;
        // A missing UserReward makes this throw, so the rest of setupViews can assume a stored
        // reward.
        Intrinsics.checkNotNull(rewardCount);
        // A positive count hides the notice and leaves the action fully opaque and enabled. At 0
        // or below the notice shows and the action is dimmed to 30% alpha and disabled, so it
        // cannot fire OfferActionHandler.
        if (rewardCount.intValue() > 0) {
            ViewUtils.gone(((RewardDialogBinding) requireBinding()).tvNotify);
            ((RewardDialogBinding) requireBinding()).tvWaitTime.setAlpha(1.0f);
            ((RewardDialogBinding) requireBinding()).tvWaitTime.setEnabled(true);
        } else {
            ViewUtils.visible(((RewardDialogBinding) requireBinding()).tvNotify);
            ((RewardDialogBinding) requireBinding()).tvWaitTime.setAlpha(0.3f);
            ((RewardDialogBinding) requireBinding()).tvWaitTime.setEnabled(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The result of S() is tested against the two host types that can supply callback.
        FragmentActivity fragmentActivity = requireActivity();
        if (fragmentActivity instanceof MainDocumentActivity) {
            MainDocumentActivity activity = (MainDocumentActivity) fragmentActivity;
            ViewPager2 pager = ((MainPagerBinding) activity.getBinding2()).pager;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // the pager page with tag "f2" receives the dialog actions
            DialogFragmentHost toolsFragment = (DialogFragmentHost) supportFragmentManager.findFragmentByTag("f2");
            if (toolsFragment != null) {
                // Assigning ToolsFragment here requires it to implement OfferActionCallback. If no
                // fragment has the tag, callback keeps its previous value.
                callback = toolsFragment;
            }
        } else if (fragmentActivity instanceof ToolFileActivity) {
            // This branch relies on ToolFileActivity implementing OfferActionCallback, otherwise
            // the cast throws ClassCastException.
            callback = (OfferActionCallback) fragmentActivity;
        }
    }
}
