/*
 * Supplies a component context and a lazily built Hilt component to a BindingFragment. The first
 * call to getContext, onAttach or initComponentContext wraps the real context in a
 * LayoutInflaterContextWrapper. onGetLayoutInflater clones the inflater onto a new wrapper, so
 * views inflate with it. Both onAttach overloads run the injection block only once, guarded by
 * injected, and that block reads an AdLoader from the component.
 */
package app.docs.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingFragment;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.util.text.TextCompatUtils;
import app.ads3.AdLoader;
import app.di.ViewModelComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {

  /**
   * Built once by generatedComponent under componentLock. volatile lets the unsynchronized first
   * check see a fully constructed instance.
   */
  public volatile ComponentManager2 componentManager;
  public final Object componentLock= new Object();
  public LayoutInflaterContextWrapper componentContext;
  /**
   * Result of c2_2.A on the base context, taken once when the wrapper is created.
   */
  public boolean hasComponentContext;
  public boolean injected = false;


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return cloneInContext.cloneInContext(new LayoutInflaterContextWrapper(cloneInContext,this));
  }

  public final void initComponentContext() {
    // The wrapper is created only once; later calls keep the first wrapper even if the base
    // context changes.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = new LayoutInflaterContextWrapper(context,this);
      this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and no wrapper context was recorded.
    // Otherwise it makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !this.hasComponentContext) {
      return null;
    }
    initComponentContext();
    return this.componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean sameActivity = true;
    // If a stored wrapper's activity differs from the new activity, sameActivity becomes false,
    // and that result is passed to c_2.l with the message about retained fragments.
    if (componentContext != null && ComponentManager2.findBaseContext(componentContext) != activity) {
      sameActivity = false;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // injected makes the injection block run only once, however many times either onAttach
    // overload is called.
    if (!injected) {
      injected = true;
      app.di.ViewModelComponent injectorEntryPoint = (app.di.ViewModelComponent) this.generatedComponent();
      DocumentListFragment injectedFragment = (DocumentListFragment) this;

      AdLoader instance = (AdLoader) ((ViewModelComponent) injectorEntryPoint).singletonComponent.adLoaderProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      app.di.ViewModelComponent injectorEntryPoint = (app.di.ViewModelComponent) this.generatedComponent();
      DocumentListFragment injectedFragment = (DocumentListFragment) this;

      AdLoader instance = (AdLoader) ((ViewModelComponent) injectorEntryPoint).singletonComponent.adLoaderProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // creating a ComponentManager2.
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ComponentManager2(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }



}
