package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33/J62: the countdown offer counts down from count_down_event and buys the discount through billing. */
@RunWith(RobolectricTestRunner.class)
public class CountdownOfferTest {
    @Test
    public void countsDownAndOffersTheDiscount() {
        App.instance.getSharedPref().preferences.edit().putLong("count_down_event", 3_725_000L).commit();
        // The home screen shows the offer.
        com.zalvifen.fileviewer.documentreader.LaunchApp.grantStorage(App.instance);
        AppCompatActivity host = Robolectric.buildActivity(com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity.class).setup().get();
        CountdownOfferFragment offer = new CountdownOfferFragment();
        offer.show(host.getSupportFragmentManager(), "offer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertTrue(App.instance.getSharedPref().preferences.getBoolean("event_showed", false));
        TextView hours = offer.getDialog().findViewById(R.id.tvHourCount);
        TextView minutes = offer.getDialog().findViewById(R.id.tvMinuteCount);
        assertEquals("1", hours.getText().toString());
        assertEquals("2", minutes.getText().toString());

        // Buying: the stand-in store has no discount product on offer, so the offer shows the info dialog.
        offer.getDialog().findViewById(R.id.btnRewardCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(offer.getChildFragmentManager().findFragmentByTag(InfoDialogFragment2.class.getSimpleName()));
    }
}
