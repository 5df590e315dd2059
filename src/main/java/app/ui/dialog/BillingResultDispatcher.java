/*
 * Listener registered with BillingManager that reacts to billing results on behalf of one of four
 * hosts, chosen by kind: 0 for CountdownOfferFragment, 1 for LifeTimeSubscriptionActivity, 2 for
 * App, and any other value for SettingActivity. target holds that host as a plain Object and each
 * branch casts it, so kind and target must be paired correctly at construction. Product lists fill
 * price text views by searching for fixed product ids. Purchase lists update the premium flag only
 * for App, and dispatchAction shows InfoDialogFragment2 on the host.
 */
package app.ui.dialog;

import app.billing.ProductInfo;
import app.ui.binding.CountdownOfferBinding;
import app.ui.binding.LifeTimeSubscriptionBinding;
import app.ui.binding.SettingBinding;
import app.util.text.TextCompatUtils;
import util.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class BillingResultDispatcher {

    /**
     * Selects the branch in every method. A mismatch with target's real type surfaces as
     * ClassCastException at the first cast.
     */
    public final int kind;
    public final Object target;

    public BillingResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void onBillingSetupFinished() {}

    private void onBillingServiceDisconnected() {}

    private void onPurchaseCanceled() {}

    /**
     * Kind 2 does nothing here. Kind 0 goes through FragmentUtils.showDialog with a fragment,
     * while 1 and the rest go through TextCompatUtils.showFragmentSafely with an activity.
     */
    public void dispatchAction() {
        switch (kind) {
            case 0:
                FragmentUtils.showDialog((CountdownOfferFragment) target, new InfoDialogFragment2());
                break;
            case 1:
                TextCompatUtils.showFragmentSafely(
                        (LifeTimeSubscriptionActivity) target, new InfoDialogFragment2());
                break;
            case 2:
                break;
            default:
                TextCompatUtils.showFragmentSafely(
                        (SettingActivity) target, new InfoDialogFragment2());
                break;
        }
    }

    /**
     * Every lookup below is a linear first-match scan. It stops at the first ProductInfo whose
     * getProductId() equals the wanted id and ends with null when none match. For example, a list
     * holding only the monthly product leaves the annual view's text set to null.
     */
    public void onProductDetailsLoaded(ArrayList listProductDetails) {
        switch (kind) {
            case 0: {
                CountdownOfferFragment host = (CountdownOfferFragment) target;
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                Iterator it = listProductDetails.iterator();
                Object loopElement;
                while (true) {
                    if (!it.hasNext()) {
                        loopElement = null;
                        break;
                    }
                    loopElement = it.next();
                    // Every element is cast to ProductInfo, so the list must hold only that type.
                    if (((ProductInfo) loopElement).getProductId().equals("premium_user_annual_new")) {
                        break;
                    }
                }
                ProductInfo element1 = (ProductInfo) loopElement;
                Iterator it2 = listProductDetails.iterator();
                Object loopElement2;
                while (true) {
                    if (!it2.hasNext()) {
                        loopElement2 = null;
                        break;
                    }
                    loopElement2 = it2.next();
                    if (((ProductInfo) loopElement2).getProductId().equals("annual_discount_25_new")) {
                        break;
                    }
                }
                // A missing product sets the TextView text to null, which clears it rather than
                // keeping the earlier text.
                ProductInfo element2 = (ProductInfo) loopElement2;
                ((CountdownOfferBinding) host.requireBinding()).tvAnnualPrice.setText(element1 != null ? element1.getFormattedPrice() : null);
                ((CountdownOfferBinding) host.requireBinding()).tvDiscountPrice.setText(element2 != null ? element2.getFormattedPrice() : null);
                break;
            }
            // The monthly and annual views are filled from two separate scans of the same list,
            // and each result is written right after its own scan.
            case 1: {
                LifeTimeSubscriptionActivity host1 = (LifeTimeSubscriptionActivity) target;
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                Iterator it3 = listProductDetails.iterator();
                Object loopElement3;
                while (true) {
                    if (!it3.hasNext()) {
                        loopElement3 = null;
                        break;
                    }
                    loopElement3 = it3.next();
                    if (((ProductInfo) loopElement3).getProductId().equals("premium_user_monthly_new")) {
                        break;
                    }
                }
                ProductInfo element3 = (ProductInfo) loopElement3;
                ((LifeTimeSubscriptionBinding) host1.getBinding2()).tvLifetimePrice.setText(element3 != null ? element3.getFormattedPrice() : null);
                Iterator it4 = listProductDetails.iterator();
                Object loopElement4;
                while (true) {
                    if (!it4.hasNext()) {
                        loopElement4 = null;
                        break;
                    }
                    loopElement4 = it4.next();
                    if (((ProductInfo) loopElement4).getProductId().equals("premium_user_annual_new")) {
                        break;
                    }
                }
                ProductInfo element4 = (ProductInfo) loopElement4;
                ((LifeTimeSubscriptionBinding) host1.getBinding2()).tvYearlyPrice.setText(element4 != null ? element4.getFormattedPrice() : null);
                break;
            }
            // Kind 2 only rejects a null list and updates nothing.
            case 2:
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                break;
            default: {
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                Iterator it5 = listProductDetails.iterator();
                Object loopElement5;
                while (true) {
                    if (!it5.hasNext()) {
                        loopElement5 = null;
                        break;
                    }
                    loopElement5 = it5.next();
                    if (((ProductInfo) loopElement5).getProductId().equals("premium_user_annual_new")) {
                        break;
                    }
                }
                ProductInfo element5 = (ProductInfo) loopElement5;
                SettingActivity host2 = (SettingActivity) target;
                util.ViewUtils.hide(((SettingBinding) host2.getBinding2()).imgPro);
                break;
            }
        }
    }

    /**
     * Only kind 2 acts. The other branches only reject a null list.
     */
    public void onPurchasesUpdated(ArrayList listPurchases) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                break;
            case 2:
                // Premium follows whether any purchase is present: an empty list turns the flag
                // off and one or more purchases turn it on, whatever product they are for.
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                ((App) target)
                        .getSharedPref()
                        .setPremium(!listPurchases.isEmpty());
                break;
            default:
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                break;
        }
    }
}
