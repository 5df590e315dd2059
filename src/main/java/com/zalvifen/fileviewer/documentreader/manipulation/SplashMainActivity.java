/*
 * Runs the launch screen. It queues a consent information request, initialises mobile ads when
 * consent already allows requests, starts a looping loading animation, checks storage access and
 * chooses its texts from stored preferences. A runnable created once in the constructor is posted
 * on the main looper in every onStart, and all pending callbacks are dropped in onStop.
 * shouldNavigate is raised when storage access is missing or when a file-load event reports state
 * 2. handleIntent takes a uri from the intent and, when it cannot be opened directly, copies its
 * content into app storage. navigate then opens either the language screen or the main document
 * screen, depending on the "open_app" flag.
 */
package com.zalvifen.fileviewer.documentreader.manipulation;

import app.actions.DelayedAction;

import app.coroutines.ContextListener;

import consentsdk.ConsentInfo;
import consentsdk.ConsentDispatcher;
import consentsdk.ConsentRequestTask;

import consentcallbacks.ConsentCallback;

import kotlin.text.StringsKt;

import app.injection.SavedStateHandleHolder;

import debugsettings.SnapDialogListener;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import requests.ContentInfoBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.language.LanguageActivity;

import consent.GoogleMobileAdsConsentManager;

import adconfig.RequestConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base2.BindingActivity;

import databinding.ActivitySplashMainBinding;

import androidx.viewbinding.ViewBindings;

import app.prefs.PrefsStore;

import loading.LoadDoneHandler;

import debugconfig.DebugSettings;

import android.Manifest;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;

import app.event.FileLoadStateEvent;

import document.files.DocumentIndex;

import app.injection.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public final class SplashMainActivity extends BindingActivity<ActivitySplashMainBinding> implements GeneratedComponentManager {
   /**
    * Set to true when storage access is missing or the index load state is 2; it is never cleared
    * in this class.
    */
   public boolean shouldNavigate;
   /**
    * Raised on entry to handleIntent and never reset here.
    */
   public boolean handlingIntent;
   /**
    * Becomes true only when initialize finds that consent already allows ad requests and starts
    * mobile ads.
    */
   public boolean consentShown;
   public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
   public SavedStateHandleHolder savedStateHandleHolder;
   public volatile ComponentManager componentManager;
   public PrefsStore sharedPref;
   public float progress;
   /**
    * Replaced on each onStart, so onStop clears the handler created by the most recent start.
    */
   public Handler handler;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   /**
    * Always true; usesEventBus reports it, and onLoaded is this class's subscriber.
    */
   public final boolean eventBusEnabled;
   /**
    * Built once and reused, so each onStart after a stop posts the same runnable again.
    */
   public final SplashNavigator navigateRunnable;

   public SplashMainActivity() {
      this.addOnContextAvailableListener(new ContextListener(this, 13));
      this.eventBusEnabled = true;
      this.navigateRunnable = new SplashNavigator(5, this);
   }

   @Override
   public final Object inflateBinding() {
      // The root is cast to ConstraintLayout when the binding is built, so the layout's root must
      // be one.
      View root = this.getLayoutInflater().inflate(2131558433, null, false);
      // Same fall-through pattern: missingId names the view whose lookup returned null.
      int missingId = 2131362438;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, 2131362438);
      if (loadingAnimation != null) {
         missingId = 2131362488;
         AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362488);
         if (logo != null) {
            missingId = 2131362541;
            // This container is checked for presence but not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362541) != null) {
               missingId = 2131363132;
               TextView description = (TextView) ViewBindings.findChildViewById(root, 2131363132);
               if (description != null) {
                  missingId = 2131363203;
                  TextView loadingText = (TextView) ViewBindings.findChildViewById(root, 2131363203);
                  if (loadingText != null) {
                     return new ActivitySplashMainBinding((ConstraintLayout) root, loadingAnimation, logo, description, loadingText);
                  }
               }
            }
         }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void observeData() {
   }

   @Override
   public final void initialize(Bundle savedInstanceState) {
      // Must already be assigned before initialize, since its consentInformation is read
      // immediately.
      GoogleMobileAdsConsentManager consentManager = this.getGoogleMobileAdsConsentManager();
      LoadDoneHandler loadDoneInter = new LoadDoneHandler(this);
      SnapDialogListener debugSettingsBuilder = new SnapDialogListener(this);
      ((ArrayList) debugSettingsBuilder.testDeviceIds).add("TEST-DEVICE-HASHED-ID");
      DebugSettings debugSettings = debugSettingsBuilder.build();
      RequestConfig requestConfig = new RequestConfig(0);
      requestConfig.debugSettings = debugSettings;
      ContentInfoBuilder requestAd = new ContentInfoBuilder(requestConfig);
      ConsentInfo consentInfo = consentManager.consentInformation;
      // The success and failure callbacks are both handed the same LoadDoneHandler, so the same
      // handler is reached whichever way the request ends.
      ConsentCallback onSuccess = new ConsentCallback(this, 5, loadDoneInter);
      DelayedAction onFailure = new DelayedAction(29, loadDoneInter);
      // Request a consent information update on the dispatcher's executor.
      synchronized (consentInfo.lock) {
         // The flag is set under the consent info's own lock, before the parameters are stored and
         // the task is queued.
         consentInfo.updateRequested = true;
      }
      consentInfo.requestParameters = requestAd;
      ConsentDispatcher dispatcher = consentInfo.dispatcher;
      ConsentRequestTask requestTask = new ConsentRequestTask(dispatcher, this, requestAd, onSuccess, onFailure, 0);
      ((Executor) dispatcher.executor).execute(requestTask);
      // Checked right after the task is queued, so this reflects the consent state as it stood
      // before this update finishes.
      if (this.getGoogleMobileAdsConsentManager().consentInformation.canRequestAds()) {
         this.consentShown = true;
         this.getGoogleMobileAdsConsentManager().initializeMobileAds(this);
      }

      try {
         // The logo load is wrapped so that a failure is only printed and the splash continues.
         com.bumptech.glide.Glide.with(this).load(2131231103).into(((ActivitySplashMainBinding) this.getBinding()).logo);
      } catch (Exception e) {
         e.printStackTrace();
      }

      ((ActivitySplashMainBinding) this.getBinding()).loadingAnimation.setAnimation("loadingsplash.json");
      ((ActivitySplashMainBinding) this.getBinding()).loadingAnimation.setRepeatCount(-1);
      LottieAnimationView animationView = ((ActivitySplashMainBinding) this.getBinding()).loadingAnimation;
      animationView.playAnimation();
      boolean granted;
      // Below API 30 the runtime storage permissions are checked; from API 30 onward, all-files
      // access is checked instead.
      if (Build.VERSION.SDK_INT < 30) {
         String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
         granted = true;
         for (String permission : requiredPermissions) {
            // Any result other than 0 counts as not granted and stops the loop. For example, if
            // the first permission is refused, the second is never checked.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
               granted = false;
               break;
            }
         }
      } else {
         granted = Environment.isExternalStorageManager();
      }

      if (granted) {
         // With access, the document index is reset; without it, shouldNavigate is raised at once
         // rather than waiting for a load event.
         DocumentIndex.resetIndex();
      } else {
         this.shouldNavigate = true;
      }

      // The same "open_app" flag that chooses the loading text here also decides the destination
      // in navigate.
      if (this.sharedPref.preferences.getBoolean("open_app", false)) {
         ((ActivitySplashMainBinding) this.getBinding()).loadingText.setText(this.getString(2131952592));
      } else {
         ((ActivitySplashMainBinding) this.getBinding()).loadingText.setText(this.getString(2131952591));
      }

      try {
         // A failure to create the files directory is only printed; the splash continues.
         this.getFilesDir().mkdirs();
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (this.sharedPref.isFirstRun()) {
         ((ActivitySplashMainBinding) this.getBinding()).description.setText(this.getString(2131951752));
      }
   }

   @Override
   public final boolean usesEventBus() {
      return this.eventBusEnabled;
   }

   public final void handleIntent() {
      try {
         this.handlingIntent = true;
         Uri dataUri;
         // Intent data takes priority. For clip data, each loop pass overwrites dataUri, so the
         // last item wins: with three items, the third item's uri is used.
         if (this.getIntent().getData() != null) {
            dataUri = this.getIntent().getData();
         } else if (this.getIntent().getClipData() != null) {
            ClipData clipData = this.getIntent().getClipData();
            int itemCount = clipData.getItemCount();
            dataUri = null;
            for (int i = 0; i < itemCount; i++) {
               ClipData items = this.getIntent().getClipData();
               dataUri = items.getItemAt(i).getUri();
            }
         } else {
            dataUri = null;
         }

         // Without a uri, control falls through to navigate(null) at the end.
         if (dataUri != null) {
            try {
               // The return ends the method after a successful navigation. If starting the
               // activity throws SecurityException, the content is copied instead.
               this.navigate(dataUri);
               return;
            } catch (SecurityException e) {
               // No direct access to the uri: copy its content into app storage and open the copy.
               String uriText = dataUri.toString();
               // From the uri's last segment, so dots in the authority don't count.
               String lastSegment = StringsKt.substringAfterLast(uriText, '/', uriText);
               String extension = StringsKt.substringAfterLast(lastSegment, '.', lastSegment);
               String filesPath = this.getFilesDir().getAbsolutePath();
               File nwFile = new File(filesPath);
               if (!nwFile.exists()) {
                  nwFile.mkdir();
               }

               // The copy is named with the current millisecond count plus the extension taken
               // from the uri's last segment, so a pdf uri gives that count followed by ".pdf".
               File copiedFile = new File(nwFile, System.currentTimeMillis() + "." + extension);
               Uri copiedUri = Uri.fromFile(copiedFile);
               InputStream inputStream = this.getContentResolver().openInputStream(dataUri);
               // When the resolver returns no stream, nothing is copied and the method returns
               // without calling navigate.
               if (inputStream != null) {
                  BufferedInputStream input;
                  if (inputStream instanceof BufferedInputStream) {
                     input = (BufferedInputStream) inputStream;
                  } else {
                     // The stream is wrapped in an 8192-byte buffer unless it is already buffered.
                     input = new BufferedInputStream(inputStream, 8192);
                  }

                  try {
                     // The copy's file uri is opened for writing through the content resolver in
                     // "w" mode.
                     ParcelFileDescriptor descriptor = this.getContentResolver().openFileDescriptor(copiedUri, "w");
                     if (descriptor != null) {
                        try {
                           FileDescriptor fd = descriptor.getFileDescriptor();
                           FileOutputStream output = new FileOutputStream(fd);
                           try {
                              ByteStreamsKt.copyTo(input, output, 8192);
                              // The output is closed before the exists check, so the data has been
                              // written out before the copy is opened.
                              output.close();
                              if (copiedFile.exists()) {
                                 // The copied file is opened when it exists; otherwise navigation
                                 // goes ahead with no uri.
                                 this.navigate(copiedUri);
                              } else {
                                 this.navigate(null);
                              }
                           } catch (Throwable outputError) {
                              // Each resource layer passes itself and the error to
                              // PrefsUtils.addSuppressed and rethrows, so a failure in an inner
                              // layer propagates outward through every layer.
                              CloseableKt.closeFinally(output, outputError);
                              throw outputError;
                           }
                           output.close();
                        } catch (Throwable descriptorError) {
                           CloseableKt.closeFinally(descriptor, descriptorError);
                           throw descriptorError;
                        }
                        descriptor.close();
                     }
                  } catch (Throwable inputError) {
                     CloseableKt.closeFinally(input, inputError);
                     throw inputError;
                  }
                  input.close();
               }
               return;
            }
         }

         this.navigate(null);
      } catch (Throwable thrown) {
         // Any Throwable, including a checked exception from the stream code, is rethrown
         // unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Created lazily; double-checked under the lock.
   public final ComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager;
   }

   public final GoogleMobileAdsConsentManager getGoogleMobileAdsConsentManager() {
      return this.googleMobileAdsConsentManager;
   }

   public final void navigate(Uri uri) {
      Intent intent;
      // When "open_app" is false, the language screen opens with "is_start_app" set and no
      // task-clearing flags. When it is true, the main document screen opens. In neither case is
      // this activity finished here.
      if (!this.sharedPref.preferences.getBoolean("open_app", false)) {
         intent = new Intent(this, LanguageActivity.class);
         intent.putExtra("is_start_app", true);
         intent.setData(uri);
         if (uri != null) {
            // Flag 1 grants the target read access to the uri; it is added only when there is a
            // uri to pass.
            intent.addFlags(1);
         }

         this.startActivity(intent);
         return;
      }

      intent = new Intent(this, MainDocumentActivity.class);
      intent.setData(uri);
      // 268468224 combines FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. setFlags replaces
      // any earlier flags, so the read grant must be added afterwards.
      intent.setFlags(268468224);
      if (uri != null) {
         intent.addFlags(1);
      }

      this.startActivity(intent);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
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
         holder.target = null;
      }
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onLoaded(FileLoadStateEvent event) {
      boolean scanning = DocumentIndex.scanning;
      // Only load state 2 raises shouldNavigate; any other state leaves it unchanged.
      if (DocumentIndex.loadState == 2) {
         this.shouldNavigate = true;
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Each new intent delivered to this activity becomes its intent and goes through
      // handleIntent, and so leads to navigation.
      this.setIntent(intent);
      this.handleIntent();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Handler mainHandler = new Handler(Looper.getMainLooper());
      this.handler = mainHandler;
      // Even with a delay of 0 the runnable is queued, so it runs after onStart returns.
      mainHandler.postDelayed(this.navigateRunnable, 0L);
   }

   @Override
   public final void onStop() {
      Handler currentHandler = this.handler;
      if (currentHandler != null) {
         // A null token removes every pending callback and message, including the navigate
         // runnable, so nothing runs while the activity is stopped.
         currentHandler.removeCallbacksAndMessages(null);
      }

      super.onStop();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final void setupListeners() {
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast never fails and the original throwable, checked or
      // not, leaves unchanged. The method never returns; its RuntimeException return type only
      // lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
