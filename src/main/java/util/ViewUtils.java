/*
 * View helpers shared by the screens: visibility, click handlers that take a Function1 of the
 * clicked view, edge-to-edge insets, text gradients, rounded backgrounds and icons that follow the
 * layout direction. The click variants differ only in name; the "safe" and "single" ones ignore a
 * second click that comes within half a second of the first.
 */
package util;

import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The two trailing ints are the stripped default-argument mask: the view is shown. */
    public static void setVisibility(View view, int unused, int mask) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    private static void click(View view, Function1<? super View, Unit> action, boolean once) {
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (once && last[0] != 0L && now - last[0] < 500L) {
                return;
            }
            last[0] = now;
            action.invoke(v);
        });
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void onClick(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void setClickAction(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void setClickHandler(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void setClickListener(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void setOnClickAction(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void setOnClickListener(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void observe(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void attachListener(View view, Function1<? super View, Unit> action) {
        click(view, action, false);
    }

    public static void setOnSafeClickListener(View view, Function1<? super View, Unit> action) {
        click(view, action, true);
    }

    public static void setSafeClickListener(View view, Function1<? super View, Unit> action) {
        click(view, action, true);
    }

    public static void setOnSingleClickListener(View view, Function1<? super View, Unit> action) {
        click(view, action, true);
    }

    /** Drops the click listener that a recycled view still holds. */
    public static void reset(View view) {
        view.setOnClickListener(null);
    }

    /** Pads the view's top by the status bar height once the window draws under it. */
    public static void applyInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    /** The two trailing ints are the stripped default-argument mask. */
    public static void applyInsets(View view, int unused, int mask) {
        applyInsets(view);
    }

    /** Paints the text with a left-to-right gradient between two colour resources. */
    public static void applyGradientText(TextView view, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(view.getContext(), startColorRes);
        int end = ContextCompat.getColor(view.getContext(), endColorRes);
        float width = view.getPaint().measureText(view.getText().toString());
        view.getPaint().setShader(new LinearGradient(0f, 0f, Math.max(width, 1f), view.getTextSize(),
                start, end, Shader.TileMode.CLAMP));
        view.invalidate();
    }

    /** A rounded background in the given colour resource. */
    public static void applyRoundedBackground(View view, int colorRes, int mask) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(view.getContext(), colorRes));
        background.setCornerRadius(12f * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
    }

    public static void applyStyle(View view, int colorRes, int mask) {
        applyRoundedBackground(view, colorRes, mask);
    }

    /** Tints the navigation bar view's background with the given colour resource. */
    public static void setNavigationColor(View view, int colorRes, int mask) {
        view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    /** Mirrors a directional icon for right-to-left languages. */
    public static void setupIcon(View view) {
        view.setScaleX(view.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1f : 1f);
    }

    public static void prepareView(View view) {
        setupIcon(view);
    }
}
