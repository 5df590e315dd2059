/*
 * Handles the result of loading a rewarded ad for a ConsentRequest and sends each outcome to the
 * request's callback, cast to RewardedAdCallback. On success it stores the ad on the request,
 * installs a content callback built from the request, and reports onAdShown. It then calls the
 * ad's b with the request's activity. If the request's isFocus flag is set, the loaded ad is
 * dropped and the flag is cleared.
 */
package rewarded;

import kotlin.jvm.internal.Intrinsics;

import action.DelayedAction;

import consent.ConsentRequest;

import loading.LoadCallback;

import androidx.fragment.app.FragmentActivity;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.kd;

import com.google.android.gms.internal.ads.H7_2;

public final class RewardedAdLoadCallback extends LoadCallback {
    /**
     * The owner's callback field must hold a RewardedAdCallback, because both outcomes cast it
     * without a check.
     */
    public final ConsentRequest owner;

    public RewardedAdLoadCallback(ConsentRequest consentRequest){
        super();
        this.owner=consentRequest;
    }

    @Override
    public final void onFailedToLoad(DelayedAction delayedAction){
        ((RewardedAdCallback)this.owner.listener).onAdFailed();
    }

    @Override
    public final void onLoaded(Object obj){
        kd rewardedAd=(kd)obj;
        Intrinsics.checkNotNullParameter(rewardedAd,"rewardedAd");
        ConsentRequest consentRequest = this.owner;
        // A set isFocus consumes this load: the ad is not stored, and the flag is reset so the
        // next load goes through.
        if(consentRequest.isFocus != true){
            consentRequest.rewardedAd=rewardedAd;
            d_2 contentCallback=new d_2(3,consentRequest);
            rewardedAd.c.a=contentCallback;
            ((RewardedAdCallback)this.owner.listener).onAdShown();
            // Reads the stored ad back from the request, so b is called only when the request
            // still holds an ad.
            obj=consentRequest.rewardedAd;
            if(obj != null){
                ((kd)obj).b((FragmentActivity)consentRequest.activity,reward -> { consentRequest.handled = true; ((RewardedAdCallback) consentRequest.listener).attachAd((H7_2) reward); });
                return;
            }
            return;
        }
        consentRequest.isFocus = false;
    }
}
