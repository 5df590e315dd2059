/*
 * View binding of the splash layout (activity_splash_main): the loading animation, the logo, the
 * description and the loading text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps one inflated splash layout as final view references, so the splash screen can reach the
 * animation, the logo and both texts without id lookups. The constructor stores each argument
 * unchecked, which ties the binding to a single inflation. getRoot returns the ConstraintLayout
 * root as a View, ready to be used as the content view.
 */
public final class ActivitySplashMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatImageView logo;
    public final TextView description;
    public final TextView loadingText;

    public ActivitySplashMainBinding(ConstraintLayout root, LottieAnimationView loadingAnimation, AppCompatImageView logo,
            TextView description, TextView loadingText) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
        this.logo = logo;
        this.description = description;
        this.loadingText = loadingText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
