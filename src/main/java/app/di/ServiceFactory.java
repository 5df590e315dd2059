/*
 * Creates the app's services and view models on demand, choosing what to build from two integers
 * fixed at construction. A kind of 0 selects the singleton table and any other kind selects the
 * view model table, and id then picks the entry in that table. SingletonComponent creates one
 * factory per service with kind 0 and ids 0 to 7. Several entries call back into that component's
 * providers, so dependencies such as preferences and the database are resolved when get() runs. An
 * id outside a table throws an AssertionError carrying the id.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.billing.BillingManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.lifecycle.MutableLiveData;
import com.zalvifen.fileviewer.documentreader.data.database.AppDatabase;
import dagger.internal.Preconditions;
import app.notify.NotificationCenter;
import app.ads3.AdLoader;
import app.model.FileFilter2;
import app.sort.SortViewModel;
import app.viewmodel.DocumentViewModel;
import app.convert.DocConvertViewModel;
import app.detail.DetailViewModel;
import app.model.SortType;
import app.base2.BaseViewModel;
import app.storage.ToolStorage;
import app.products.ProductIds;
import app.prefs.PrefsStore;
import javax.inject.Provider;
import consent.GoogleMobileAdsConsentManager;
import android.content.Context;
import java.util.ArrayList;

public final class ServiceFactory implements Provider {
  public final int kind;

  public final SingletonComponent component;

  public final int id;

  /**
   * The second argument is the id and the third is the kind, the reverse of the field order. For
   * example, new ServiceFactory(c, 3, 0) builds the database entry (kind 0, id 3).
   */
  public ServiceFactory(SingletonComponent singletonComponent, int i, int i0) {
    this.kind = i0;
    this.component = singletonComponent;
    this.id = i;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: { //Singletons
        Object object;
        switch (id) {
          case 0: {
            Context context = component.lifecycle.context;
            object = new PrefsStore(context);
            break;
          }
          case 1: {
            SingletonComponent singletonComponent = component;
            Context context = singletonComponent.lifecycle.context;
            PrefsStore prefsStore = (PrefsStore) singletonComponent.sharedPrefProvider.get();
            Intrinsics.checkNotNullParameter(prefsStore, "sharedPref");
            object = new NotificationCenter(context, prefsStore);
            break;
          }
          case 2: {
            // The DAO entries, ids 2 and 4, reach the database through databaseProvider, which is
            // backed by the id 3 entry below. Asking for either DAO therefore goes through the
            // database entry first.
            AppDatabase database = (AppDatabase) component.databaseProvider.get();
            Intrinsics.checkNotNullParameter(database, "database");
            object = database.getFavoriteDao();
            Preconditions.checkNotNullFromProvides(object);
            break;
          }
          case 3: {
            RoomDatabase.Builder builder = Room.databaseBuilder(component.lifecycle.context, AppDatabase.class, "file_app.db");
            builder.allowMainThreadQueries();
            object = (AppDatabase) builder.build();
            break;
          }
          case 4: {
            AppDatabase database = (AppDatabase) component.databaseProvider.get();
            Intrinsics.checkNotNullParameter(database, "database");
            object = database.getRecentDao();
            Preconditions.checkNotNullFromProvides(object);
            break;
          }
          case 5: {
            Context context = component.lifecycle.context;
            // The three product id lists are the static lists held in ProductIds, passed as they
            // stand.
            ArrayList subs = ProductIds.subs;
            ArrayList inAppNonConsumes = ProductIds.inAppNonConsumes;
            ArrayList inAppsConsume = ProductIds.inAppsConsume;
            object = new BillingManager(context, subs, inAppNonConsumes, inAppsConsume);
            break;
          }
          case 6: {
            // This is double-checked locking. The unsynchronised read of ToolStorage.instance
            // skips the lock once an instance exists. The second read inside the lock stops two
            // threads that both saw null from each creating one. Every call therefore ends with
            // the same ToolStorage, whichever provider asks.
            Context context = component.lifecycle.context;
            Object lock = ToolStorage.lock;
            object = ToolStorage.instance;
            if (object == null) {
              synchronized (lock) {
                object = ToolStorage.instance;
                if (object == null) {
                  ToolStorage toolStorage = new ToolStorage(context);
                  object = toolStorage;
                  ToolStorage.instance = toolStorage;
                }
              }
            }
            break;
          }
          case 7: {
            PrefsStore prefsStore = (PrefsStore) component.sharedPrefProvider.get();
            Intrinsics.checkNotNullParameter(prefsStore, "sharedPref");
            object = new AdLoader(prefsStore);
            break;
          }
          case 8: {
            // The consent manager that App and the splash screen share.
            object = new GoogleMobileAdsConsentManager(component.lifecycle.context);
            break;
          }
          default:
            throw new AssertionError(id);
        }
        return object;
      }
      default: { //ViewModels
        // Each view model entry builds a new instance on every call.
        SingletonComponent singletonComponent = component;
        BaseViewModel viewModel;
        switch (id) {
          case 0: {
            PrefsStore prefsStore = (PrefsStore) singletonComponent.sharedPrefProvider.get();
            viewModel = new SortViewModel();
            break;
          }
          case 1: {
            Intrinsics.checkNotNullParameter((PrefsStore) singletonComponent.sharedPrefProvider.get(), "sharedPref");
            DocumentViewModel documentViewModel = new DocumentViewModel();
            viewModel = documentViewModel;
            // The view model makes its own lists; the sort option is assigned after construction,
            // so the instance is only complete once this line has run. It starts sorted by
            // FAVORITE_TIME with 5.
            documentViewModel.currentFilter = new FileFilter2(SortType.FAVORITE_TIME, 5);
            break;
          }
          case 2: {
            PrefsStore prefsStore = (PrefsStore) singletonComponent.sharedPrefProvider.get();
            viewModel = new DetailViewModel(prefsStore);
            break;
          }
          case 3: {
            Intrinsics.checkNotNullParameter((PrefsStore) singletonComponent.sharedPrefProvider.get(), "sharedPref");
            DocumentViewModel documentViewModel = new documents.DocumentViewModel();
            viewModel = documentViewModel;
            // This view model starts with a sort option whose type is null and whose second value
            // is 7.
            documentViewModel.currentFilter = new FileFilter2(null, 7);
            break;
          }
          case 4:
            viewModel = new DocConvertViewModel();
            break;
          default:
            throw new AssertionError(id);
        }
        return viewModel;
      }
    }
  }
}
