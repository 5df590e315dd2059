/*
 * Shows a saved snap image: the launching intent supplies the image path and a colour resource,
 * the screen title becomes the file's display name, and the image is loaded into a zoomable
 * preview. initialize and observeData both read the binding that inflateBinding builds, so the
 * binding must exist before either runs. The look of the screen depends on night mode, and five
 * buttons share one action handler that is told apart by a numeric code. A lazily created
 * component manager supplies the generated component and a saved-state holder; the holder keeps
 * view-model creation extras from onCreate until onDestroy.
 */
package com.zalvifen.fileviewer.documentreader.feature.snap;

import app.coroutines.ContextListener;

import util.ViewUtils;

import app.injection.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ortiz.touchview.TouchImageView;

import app.snap.listeners.SnapResultActionHandler;

import ads.BannerHelper;

import app.injection.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.base2.BindingActivity;

import androidx.viewbinding.ViewBindings;

import databinding.ActivitySnapResultBinding;

import kotlin.io.FilesKt;

import viewmodels.ViewModelFactories;

import java.io.File;

public final class SnapResultActivity extends BindingActivity implements GeneratedComponentManager {
   public static final int DEFAULT_FLAG = 0;

   /**
    * Assigned in onCreate only when the application is a ComponentOwner; otherwise it stays null,
    * which is why onDestroy checks it.
    */
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the double-checked creation in componentManager() hands other threads a
    * fully built instance.
    */
   public volatile ComponentManager componentManager;
   /**
    * Dereferenced first thing in initialize, so it must be assigned before initialize runs.
    */
   public BannerHelper bannerHelper;
   /**
    * Colour resource taken from the "color_id" extra, or a default when the extra is absent; it is
    * applied only in light mode.
    */
   public int colorId;
   public File fileIntent;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public SnapResultActivity() {
      // Added in the constructor so the listener is registered before the activity's context
      // becomes available.
      this.addOnContextAvailableListener(new ContextListener(this, 12));
   }

   @Override
   public final Object inflateBinding() {
      // Inflated without a parent; the root must be a ConstraintLayout because it is cast to one
      // when the binding is built.
      View root = this.getLayoutInflater().inflate(2131558434, null, false);
      // missingId is advanced before each lookup, so when any lookup returns null the chain falls
      // through with the id of the view that was not found.
      int missingId = 2131362003;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362003);
      if (back != null) {
         missingId = 2131362004;
         AppCompatImageView camera = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362004);
         if (camera != null) {
            missingId = 2131362011;
            AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362011);
            if (more != null) {
               missingId = 2131362015;
               AppCompatImageView refresh = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362015);
               if (refresh != null) {
                  missingId = 2131362383;
                  // Both guidelines, and the shimmer layout further on, are only checked for
                  // presence; they are not passed to the binding.
                  if ((Guideline) ViewBindings.findChildViewById(root, 2131362383) != null) {
                     missingId = 2131362386;
                     if ((Guideline) ViewBindings.findChildViewById(root, 2131362386) != null) {
                        missingId = 2131362421;
                        TouchImageView preview = (TouchImageView) ViewBindings.findChildViewById(root, 2131362421);
                        if (preview != null) {
                           missingId = 2131362480;
                           ImageView next = (ImageView) ViewBindings.findChildViewById(root, 2131362480);
                           if (next != null) {
                              missingId = 2131362516;
                              FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362516);
                              if (bannerContainer != null) {
                                 missingId = 2131362536;
                                 FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131362536);
                                 if (contentFrame != null) {
                                    missingId = 2131362539;
                                    if ((ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362539) != null) {
                                       missingId = 2131362594;
                                       LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(root, 2131362594);
                                       if (bottomBar != null) {
                                          missingId = 2131363176;
                                          ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363176);
                                          if (headerLayout != null) {
                                             missingId = 2131363250;
                                             TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131363250);
                                             if (titleText != null) {
                                                // Reached only when all eleven kept views and the
                                                // three checked-only views were found.
                                                return new ActivitySnapResultBinding((ConstraintLayout) root, back, camera, more, refresh,
                                                      preview, next, bannerContainer, contentFrame, bottomBar, headerLayout, titleText);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // For example, if the preview lookup returns null, missingId still holds the preview's id,
      // so its resource name appears in the exception text.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initialize(Bundle savedInstanceState) {
      this.bannerHelper.attach(((ActivitySnapResultBinding) this.getBinding()).bannerContainer, null);
      this.colorId = this.getIntent().getIntExtra("color_id", 2131100316);
      String path = this.getIntent().getStringExtra("path_save");
      // The intent must carry "path_save": getStringExtra returns null when it is absent, and new
      // File(null) throws NullPointerException.
      this.fileIntent = new File(path);
      TextView titleView = ((ActivitySnapResultBinding) this.getBinding()).titleText;
      File file = this.fileIntent;
      titleView.setText(FilesKt.getNameWithoutExtension(file));
      // Glide loads the same path string into the zoomable preview. The load is asynchronous, so
      // the image can appear after initialize returns.
      com.bumptech.glide.Glide.with(this).load(path).into(((ActivitySnapResultBinding) this.getBinding()).preview);
      // Masking uiMode with 48 keeps the night-mode bits, and 32 means night. For example, uiMode
      // 33 & 48 = 32 selects the dark branch.
      if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
         ((ActivitySnapResultBinding) this.getBinding()).contentFrame.setBackgroundColor(this.getColor(2131100317));
         ((ActivitySnapResultBinding) this.getBinding()).bottomBar.setBackgroundResource(2131230945);
         ((ActivitySnapResultBinding) this.getBinding()).more.setImageResource(2131231090);
      } else {
         ((ActivitySnapResultBinding) this.getBinding()).titleText.setTextColor(this.getColor(2131100866));
         ((ActivitySnapResultBinding) this.getBinding()).bottomBar.setBackgroundResource(2131230946);
         ((ActivitySnapResultBinding) this.getBinding()).contentFrame.setBackgroundColor(this.getColor(2131100582));
         ((ActivitySnapResultBinding) this.getBinding()).more.setImageResource(2131231089);
         ((ActivitySnapResultBinding) this.getBinding()).headerLayout.setBackgroundColor(this.getColor(this.colorId));
         // The header and status bar take the intent colour only in light mode; the dark branch
         // leaves them as the theme set them.
         this.getWindow().setStatusBarColor(this.getColor(this.colorId));
      }
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void observeData() {
      // Click wiring is done here, because setupListeners is empty. Codes 0 to 4 tell the shared
      // handler which button was pressed: back, camera, refresh, more and next.
      ViewUtils.setOnClick(((ActivitySnapResultBinding) this.getBinding()).back, new SnapResultActionHandler(this, 0));
      ViewUtils.setOnClick(((ActivitySnapResultBinding) this.getBinding()).camera, new SnapResultActionHandler(this, 1));
      ViewUtils.setOnClick(((ActivitySnapResultBinding) this.getBinding()).refresh, new SnapResultActionHandler(this, 2));
      ViewUtils.setOnClick(((ActivitySnapResultBinding) this.getBinding()).more, new SnapResultActionHandler(this, 3));
      ViewUtils.setOnClick(((ActivitySnapResultBinding) this.getBinding()).next, new SnapResultActionHandler(this, 4));
   }

   // Created lazily; double-checked under the lock.
   public final ComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory, so view models fall back to it when the wrapper does not handle
      // them.
      return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is fetched only for a ComponentOwner application, and extras are stored only
      // when it reports itself invalid.
      if (this.getApplication() instanceof GeneratedComponentManager
            && (this.savedStateHandleHolder = this.componentManager().getDelegate()).isReleased()) {
         this.savedStateHandleHolder.target = this.getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         // Drops the extras so the holder does not keep them after this activity is destroyed.
         holder.target = null;
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
