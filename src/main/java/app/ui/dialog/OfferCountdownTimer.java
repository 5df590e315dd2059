/*
 * Drives the countdown of CountdownOfferFragment. It ticks once per second, writing the remaining
 * hours, minutes and seconds into the fragment's binding, and calls the fragment's dismiss()
 * when the time runs out.
 */
package app.ui.dialog;

import android.os.CountDownTimer;

import app.ui.binding.CountdownOfferBinding;

import java.util.concurrent.TimeUnit;

public final class OfferCountdownTimer extends CountDownTimer {

    public final CountdownOfferFragment fragment;

    public OfferCountdownTimer(CountdownOfferFragment fragment, long countdownMillis) {
        super(countdownMillis, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each field is the total in that unit modulo 60, so 3,725,000 ms shows 1, 2 and 5.
        CountdownOfferFragment frg = fragment;
        ((CountdownOfferBinding) frg.requireBinding()).tvHourCount.setText(String.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60));
        ((CountdownOfferBinding) frg.requireBinding()).tvMinuteCount.setText(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60));
        ((CountdownOfferBinding) frg.requireBinding()).tvSecondCount.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
    }
}
