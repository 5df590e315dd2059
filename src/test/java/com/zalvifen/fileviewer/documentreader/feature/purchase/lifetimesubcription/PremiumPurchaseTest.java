package com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.LaunchApp;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.ui.HomeFragment;
import app.ui.binding.HomeBinding;
import app.ui.dialog.InfoDialogFragment;
import app.ui.dialog.InfoDialogFragment2;
import playbilling.BillingResults;

/** J32/J61: the premium screen buys through BillingManager; the stand-in store never sells, a test purchase does. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {
    @Test
    public void continueStaysUnpaidAndTestPurchaseSetsPremium() throws Exception {
        // Home's premium tile: the discount tile in the first three days after the first start, the lifetime tile later.
        MainDocumentActivity home = LaunchApp.home().get();
        HomeBinding tiles = (HomeBinding) ((HomeFragment) home.arrayTabFragment.get(0)).requireBinding();
        (tiles.discountLayout.getVisibility() == View.VISIBLE ? tiles.discountLayout : tiles.lifetimeLayout).performClick();
        LifeTimeSubscriptionActivity activity = Robolectric.buildActivity(LifeTimeSubscriptionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        App app = App.instance;
        assertFalse(app.getSharedPref().isPremium());

        // Buy the selected plan: the stand-in offers no product, so the screen says so and nothing is bought.
        activity.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment2.class.getSimpleName()));
        assertFalse(app.getSharedPref().isPremium());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnContinue).getVisibility());

        // Paid only by test code: the store reports a purchase for this screen's listener.
        Purchase purchase = new Purchase("{\"productId\":\"premium_user_annual_new\",\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig");
        app.getBillingManager().billingClient.purchasesUpdatedListener.onPurchasesUpdated(BillingResults.ok, Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPref().isPremium());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getSimpleName()));
    }
}
