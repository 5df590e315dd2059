/*
 * A zero-argument Kotlin function that returns one of the hosting activity's view-model pieces,
 * chosen by index: 0 gives the ViewModelStore, 1 the default CreationExtras, and any other value
 * the default ViewModelProvider.Factory. DocumentListFragment builds one of each and passes them,
 * in that order, to its SortViewModel delegate.
 */
package app.docs.list;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelLambda extends Lambda implements Function0 {
   public final int index;
   public final DocumentListFragment fragment;

   public ActivityViewModelLambda(
      DocumentListFragment fm,
      int index
   ) {
      super(0);
      this.index = index;
      this.fragment = fm;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory defaultViewModelProviderFactory;
      ViewModelStore viewModelStore;
      CreationExtras defaultViewModelCreationExtras;
      // Each branch calls requireActivity(), so invoking this before the fragment is attached
      // throws IllegalStateException. A null result from the activity fails the not-null check
      // with a NullPointerException.
      switch (index) {
         case 0:
            viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
         case 1:
            defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
         default:
            defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
      }
   }
}
