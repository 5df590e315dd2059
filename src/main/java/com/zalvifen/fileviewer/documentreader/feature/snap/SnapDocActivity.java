/*
 * Edits one image taken from the launching intent: the user can crop it, draw on it or erase
 * strokes, with the stroke width set by a vertical seek bar. inflateBinding builds the binding
 * from the layout. initialize loads a banner, logs an analytics event, tints the toolbar outside
 * night mode, registers the three tool buttons and loads the bitmap. observeData then attaches the
 * click, draw and seek-bar listeners. selectTool switches the visible panels and the crop view's
 * mode when a tool is picked, keeping only the picked tool activated. Components are created
 * lazily under a lock.
 */
package com.zalvifen.fileviewer.documentreader.feature.snap;

import ads.BannerHelper;

import config.AppConstants;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BindingActivity;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.VerticalSeekBar;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImageViewS;

import dagger.hilt.internal.GeneratedComponentManager;

import app.coroutines.ContextListener;
import app.util.text.TextCompatUtils;

import app.ui.dialog.ScreenshotNameListener;

import app.undo.UndoRedoCallback;

import java.util.ArrayList;
import java.util.Iterator;

import app.injection.ComponentManager;

import app.snap.listeners.SnapActionHandler;
import app.snap.listeners.SnapToolClickListener;
import app.snap.listeners.StrokeWidthListener;

import app.injection.SavedStateHandleHolder;

import viewmodels.ViewModelFactories;

import app.ui.binding.SnapBinding;

import androidx.viewbinding.ViewBindings;

import util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SnapDocActivity extends BindingActivity implements ScreenshotNameListener, GeneratedComponentManager {
    public static final int noColorFlag;

    /**
     * Read from the color_id extra in initialize, with a fixed fallback resource id; used to tint
     * the toolbar and the status bar.
     */
    public int colorId;
    public boolean isBusy;
    public SavedStateHandleHolder savedStateHolder;
    public volatile ComponentManager components;
    /**
     * Must be set before initialize, which throws when it is null.
     */
    public BannerHelper bannerHelper;
    /**
     * Taken from the intent data in initialize; a null value makes loadImage show a message and
     * finish.
     */
    public Uri imageUri;
    public final Object componentsLock = new Object();
    public boolean injected = false;
    /**
     * Pushed, together with strokeColor, into the crop view's CustomImageEdit in initialize.
     */
    public int alpha = 255;
    public int strokeColor = -16777216;
    /**
     * Empty until initialize replaces it with the crop, draw and erase buttons; selectTool walks
     * it to set the activated state.
     */
    public ArrayList toolViews = new ArrayList();

    static {
        noColorFlag = 0;
    }

    public SnapDocActivity() {
        // Registered in the constructor, before onCreate, so it fires once the context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this, 11));
    }

    /**
     * Decodes the file at the URI's path and shows it in the crop view, marking the view as not
     * yet cropped before the bitmap is set.
     */
    public final void loadImage() {
        if (this.imageUri == null) {
            TextCompatUtils.showToast(this, 2131951787);
            finish();
        } else {
            // decodeFile reads the path component directly, so that path must name a readable file
            // on the device.
            Bitmap bitmap = BitmapFactory.decodeFile(this.imageUri.getPath());
            ((SnapBinding) getBinding()).cropImageView.setCroped(false);
            ((SnapBinding) getBinding()).cropImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Marks as activated only the tool whose id matches the clicked view, then shows that tool's
     * panel. Crop shows the button panel and the crop overlay. Draw and erase both show the stroke
     * bar and the draw panel, and differ only in erase mode and the apply button. Any view that is
     * neither crop nor erase takes the draw path.
     */
    public final void selectTool(View view) {
        ArrayList views = this.toolViews;
        Iterator it = views.iterator();
        while (it.hasNext()) {
            View toolView = (View) it.next();
            boolean activated = false;
            // Tools are matched by id here, while the branches below compare the clicked view with
            // equals against the binding's views.
            if (view.getId() == toolView.getId()) {
                activated = true;
            }
            toolView.setActivated(activated);
        }
        if (view.equals(((SnapBinding) getBinding()).btnCrop)) {
            ViewUtils.hide(((SnapBinding) getBinding()).sbStroke);
            ViewUtils.show(((SnapBinding) getBinding()).clButton);
            ViewUtils.hide(((SnapBinding) getBinding()).clDraw);
            ViewUtils.hide(((SnapBinding) getBinding()).btnApply);
            ViewUtils.hide(((SnapBinding) getBinding()).sbStroke);
            ((SnapBinding) getBinding()).cropImageView.setShowCropOverlay(true);
            // The image is set again only when getCurrentImage returns non-null; otherwise the
            // displayed bitmap is left as it is.
            Bitmap currentImage = ((SnapBinding) getBinding()).cropImageView.getCurrentImage();
            if (currentImage != null) {
                ((SnapBinding) getBinding()).cropImageView.setImageBitmap(currentImage);
            }
            ((SnapBinding) getBinding()).cropImageView.customImageEdit.reset();
            return;
        }
        ViewUtils.show(((SnapBinding) getBinding()).sbStroke);
        ViewUtils.show(((SnapBinding) getBinding()).clDraw);
        ViewUtils.hide(((SnapBinding) getBinding()).clButton);
        ((SnapBinding) getBinding()).cropImageView.setShowCropOverlay(false);
        // Erase hides apply and turns erase mode on; any other tool shows apply and turns erase
        // mode off, so switching tools always resets the mode.
        if (view.equals(((SnapBinding) getBinding()).btnErase)) {
            ViewUtils.hide(((SnapBinding) getBinding()).btnApply);
            ((SnapBinding) getBinding()).cropImageView.setModeErase(true);
        } else {
            ViewUtils.show(((SnapBinding) getBinding()).btnApply);
            ((SnapBinding) getBinding()).cropImageView.setModeErase(false);
        }
    }

    @Override
    public final void initialize(Bundle bundle) {
        // A null bannerHelper throws here, before the banner is loaded into the placeholder.
        BannerHelper helper = this.bannerHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
            throw null;
        }
        FrameLayout flAdplaceholder = ((SnapBinding) getBinding()).flAdplaceholder;
        helper.loadBanner(flAdplaceholder, null);
        // Falls back to a fixed color resource id when the intent carries no color_id.
        this.colorId = getIntent().getIntExtra("color_id", 2131100316);
        Bundle params = AppConstants.eventParams;
        // The params bundle is shared through AppConstants, so it is cleared first to drop keys
        // left by earlier events.
        params.clear();
        params.putBoolean("viewSnap", true);
        App app = App.instance;
        // Logs snap_screen with the single viewSnap flag, using the analytics instance obtained
        // for the supplied context.
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("snap_screen", params);
        // Masks uiMode with UI_MODE_NIGHT_MASK (48) and compares the result to UI_MODE_NIGHT_YES
        // (32), so the toolbar and status bar are tinted with colorId only when night mode is off.
        if ((getResources().getConfiguration().uiMode & 48) != 32) {
            ((SnapBinding) getBinding()).clToolbar.setBackgroundColor(getColor(this.colorId));
            getWindow().setStatusBarColor(getColor(this.colorId));
        }
        this.imageUri = getIntent().getData();
        ((SnapBinding) getBinding()).cropImageView.setWidthStroke(10.0f);
        ((SnapBinding) getBinding()).sbStroke.setProgress(10);
        // The order is crop, draw, erase; selectTool walks this list to set each button's
        // activated state.
        this.toolViews = CollectionsKt.arrayListOf(new View[]{((SnapBinding) getBinding()).btnCrop, ((SnapBinding) getBinding()).btnDraw, ((SnapBinding) getBinding()).btnErase});
        // Runs after the tool list is set. A missing URI shows a message and finishes the activity
        // here.
        loadImage();
        CropImageViewS cropImageView = ((SnapBinding) getBinding()).cropImageView;
        int color = this.strokeColor;
        int alphaValue = this.alpha;
        // Applies the alpha and strokeColor fields to the crop view's CustomImageEdit, so the
        // first stroke uses these values.
        CustomImageEdit imageView = cropImageView.customImageEdit;
        imageView.setAlpha(alphaValue);
        imageView.setColor(color);
        ((SnapBinding) getBinding()).btnCrop.setActivated(true);
    }

    /**
     * Double-checked locking: components is volatile, so a thread that skips the lock still sees a
     * complete instance, and the inner check prevents a second creation.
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to ActivitySupport together with this activity and returns the
        // factory it builds.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void observeData() {
        // Two listener classes each take this activity and a distinct integer: SnapActionHandler
        // gets 0 to 4 and SnapToolClickListener gets 0 to 4, one per view. The action behind each
        // integer lives in those classes.
        ViewUtils.onClick(((SnapBinding) getBinding()).tvDistransform, new SnapActionHandler(this, 0));
        ViewUtils.onClick(((SnapBinding) getBinding()).ivAlpha, new SnapActionHandler(this, 1));
        ViewUtils.onClick(((SnapBinding) getBinding()).tvRotate, new SnapActionHandler(this, 2));
        ViewUtils.onClick(((SnapBinding) getBinding()).tvScale, new SnapActionHandler(this, 3));
        ((SnapBinding) getBinding()).btnClose.setOnClickListener(new SnapToolClickListener(this, 0));
        ((SnapBinding) getBinding()).ivBackHome.setOnClickListener(new SnapToolClickListener(this, 1));
        ((SnapBinding) getBinding()).btnCrop.setOnClickListener(new SnapToolClickListener(this, 2));
        ((SnapBinding) getBinding()).btnDraw.setOnClickListener(new SnapToolClickListener(this, 3));
        ((SnapBinding) getBinding()).btnErase.setOnClickListener(new SnapToolClickListener(this, 4));
        ViewUtils.onClick(((SnapBinding) getBinding()).btnApply, new SnapActionHandler(this, 4));
        ((SnapBinding) getBinding()).cropImageView.getImageView().setDrawListener(new UndoRedoCallback(this));
        ((SnapBinding) getBinding()).sbStroke.setOnSeekBarChangeListener(new StrokeWidthListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // savedStateHolder is only assigned for ComponentHolder applications, and creation extras
        // are filled only when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHolder = componentManager().getDelegate()).isReleased()) {
            savedStateHolder.target = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first, then the stored extras are dropped; the null check covers
        // applications that are not a ComponentHolder.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHolder;
        if (holder != null) {
            holder.target = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created ActivityComponents, so the first call here also creates
        // it.
        return componentManager().generatedComponent();
    }

    /**
     * Left empty; every listener on this screen is attached in observeData.
     */
    @Override
    public final void setupListeners() {
    }

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built,
        // so the layout's root must be one.
        View view = getLayoutInflater().inflate(2131558435, null, false);
        // Starts as btnApply's id because the outer check has no else branch. When btnApply is
        // missing, this initial value is what the exception reports.
        int missingId = 2131361996;
        ImageView btnApply = (ImageView) ViewBindings.findChildViewById(view, 2131361996);
        if (btnApply != null) {
            ImageView btnCrop = (ImageView) ViewBindings.findChildViewById(view, 2131361998);
            if (btnCrop != null) {
                ImageView btnDraw = (ImageView) ViewBindings.findChildViewById(view, 2131362001);
                if (btnDraw != null) {
                    ImageView btnErase = (ImageView) ViewBindings.findChildViewById(view, 2131362002);
                    if (btnErase != null) {
                        CropImageViewS cropImageView = (CropImageViewS) ViewBindings.findChildViewById(view, 2131362162);
                        if (cropImageView != null) {
                            ConstraintLayout clButton = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362166);
                            if (clButton != null) {
                                ConstraintLayout clDraw = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362167);
                                if (clDraw != null) {
                                    // The three guidelines, the shimmer layout and a LinearLayout
                                    // are only checked for presence and are not kept in the
                                    // binding.
                                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362376) != null) {
                                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362384) != null) {
                                            if ((Guideline) ViewBindings.findChildViewById(view, 2131362385) != null) {
                                                FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, 2131362494);
                                                if (btnClose != null) {
                                                    ImageView ivAlpha = (ImageView) ViewBindings.findChildViewById(view, 2131362496);
                                                    if (ivAlpha != null) {
                                                        FrameLayout ivBackHome = (FrameLayout) ViewBindings.findChildViewById(view, 2131362498);
                                                        if (ivBackHome != null) {
                                                            FrameLayout flAdplaceholder = (FrameLayout) ViewBindings.findChildViewById(view, 2131362516);
                                                            if (flAdplaceholder != null) {
                                                                if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362539) != null) {
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362594) != null) {
                                                                        VerticalSeekBar sbStroke = (VerticalSeekBar) ViewBindings.findChildViewById(view, 2131362960);
                                                                        if (sbStroke != null) {
                                                                            ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363176);
                                                                            if (clToolbar != null) {
                                                                                TextView tvDistransform = (TextView) ViewBindings.findChildViewById(view, 2131363208);
                                                                                if (tvDistransform != null) {
                                                                                    TextView tvRotate = (TextView) ViewBindings.findChildViewById(view, 2131363214);
                                                                                    if (tvRotate != null) {
                                                                                        TextView tvScale = (TextView) ViewBindings.findChildViewById(view, 2131363242);
                                                                                        if (tvScale != null) {
                                                                                            // The argument order must match SnapBinding's
                                                                                            // constructor, because every field of the binding
                                                                                            // comes from this call.
                                                                                            return new SnapBinding((ConstraintLayout) view, btnApply, btnCrop, btnDraw, btnErase, cropImageView, clButton, clDraw, btnClose, ivAlpha, ivBackHome, flAdplaceholder, sbStroke, clToolbar, tvDistransform, tvRotate, tvScale);
                                                                                        }
                                                                                        missingId = 2131363242;
                                                                                    } else {
                                                                                        missingId = 2131363214;
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131363208;
                                                                                }
                                                                            } else {
                                                                                missingId = 2131363176;
                                                                            }
                                                                        } else {
                                                                            missingId = 2131362960;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131362594;
                                                                    }
                                                                } else {
                                                                    missingId = 2131362539;
                                                                }
                                                            } else {
                                                                missingId = 2131362516;
                                                            }
                                                        } else {
                                                            missingId = 2131362498;
                                                        }
                                                    } else {
                                                        missingId = 2131362496;
                                                    }
                                                } else {
                                                    missingId = 2131362494;
                                                }
                                            } else {
                                                missingId = 2131362385;
                                            }
                                        } else {
                                            missingId = 2131362384;
                                        }
                                    } else {
                                        missingId = 2131362376;
                                    }
                                } else {
                                    missingId = 2131362167;
                                }
                            } else {
                                missingId = 2131362166;
                            }
                        } else {
                            missingId = 2131362162;
                        }
                    } else {
                        missingId = 2131362002;
                    }
                } else {
                    missingId = 2131362001;
                }
            } else {
                missingId = 2131361998;
            }
        }
        // Names the first missing view by its resource name. Example: a missing sbStroke sets
        // missingId to sbStroke's id, and the message reports that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Called by the save task when the picture could not be written. */
    public final void onSaveImageFailed() {
        TextCompatUtils.showToast(this, R.string.save_fail);
    }

    /** Called by the save task with the saved picture's path: shows it on the result screen. */
    public final void shareImage(String path) {
        Intent intent = new Intent(this, SnapResultActivity.class);
        intent.putExtra("path_save", path);
        intent.putExtra("color_id", this.colorId);
        startActivity(intent);
    }
}
