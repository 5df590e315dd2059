/*
 * Packs ten small coroutine bodies into one suspend-lambda class, with the type code choosing both
 * the receiver held in target and the work done. A caller launches it as a two-argument function.
 * invoke builds a fresh instance through create, carrying over type and target with the given
 * continuation, then runs invokeSuspend with Unit. Every body runs straight through without
 * suspending, doing one of these jobs: clearing selections, posting EventBus events, resetting the
 * document index, loading documents or ads, starting an update check or showing a toast. Only type
 * 8 hands a value back, its ProgressFlow target.
 */
package app.coroutines;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.ads3.AdLoader;
import app.docs.list.DocumentListFragment;
import app.event.RemoveMutilFileEvent;
import app.event.UpdateFavEvent;
import kotlinx.coroutines.flow.FlowCollector;
import app.home.ui.HomeActionHandler;
import app.home.ui.HomeFragment;
import app.listener.ListenerWrapper;
import app.permission.ActivityHolderD;
import app.util.text.TextCompatUtils;
import document.files.DocumentIndex;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.zalvifen.fileviewer.documentreader.R;

public final class DetailBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance, this selects the receiver type in create and the body in invokeSuspend;
     * codes above 8 all take the DocFile branch.
     */
    public final int type;
    public final Object target;

    public DetailBackgroundTask(Object obj, Continuation completion, int i) {
        // Arity 2 matches the Function2 contract: a scope or flow plus the continuation.
        super(2, completion);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For types other than 8 the result of invokeSuspend is dropped and Unit returned; type 8
        // returns what invokeSuspend returns.
        int i = this.type;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask = (DetailBackgroundTask) create(coroutineScope, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                detailBackgroundTask.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask2 = (DetailBackgroundTask) create(coroutineScope2, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                detailBackgroundTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask3 = (DetailBackgroundTask) create(coroutineScope3, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                detailBackgroundTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask4 = (DetailBackgroundTask) create(coroutineScope4, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                detailBackgroundTask4.invokeSuspend(unit4);
                return unit4;
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask5 = (DetailBackgroundTask) create(coroutineScope5, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                detailBackgroundTask5.invokeSuspend(unit5);
                return unit5;
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask6 = (DetailBackgroundTask) create(coroutineScope6, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                detailBackgroundTask6.invokeSuspend(unit6);
                return unit6;
            case 6:
                CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask7 = (DetailBackgroundTask) create(coroutineScope7, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                detailBackgroundTask7.invokeSuspend(unit7);
                return unit7;
            case 7:
                CoroutineScope coroutineScope8 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask8 = (DetailBackgroundTask) create(coroutineScope8, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                detailBackgroundTask8.invokeSuspend(unit8);
                return unit8;
            case 8:
                // The first argument only needs to cast to ProgressFlow; create ignores it, so the
                // value returned is the stored target, not the argument.
                return ((DetailBackgroundTask) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope9 = (CoroutineScope) obj;
                DetailBackgroundTask detailBackgroundTask9 = (DetailBackgroundTask) create(coroutineScope9, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                detailBackgroundTask9.invokeSuspend(unit9);
                return unit9;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The argument obj is never read: each new instance reuses this.target and this.type and
        // only takes the new completion.
        switch (this.type) {
            case 0:
                // Each case rebuilds with the matching receiver cast, so a target of the wrong
                // class fails here with ClassCastException.
                return new DetailBackgroundTask((DetailActivity) this.target, completion, 0);
            case 1:
                return new DetailBackgroundTask((SearchFragment) this.target, completion, 1);
            case 2:
                return new DetailBackgroundTask((DocumentListFragment) this.target, completion, 2);
            case 3:
                return new DetailBackgroundTask((HomeFragment) this.target, completion, 3);
            case 4:
                return new DetailBackgroundTask((app.viewmodel.DocumentViewModel) this.target, completion, 4);
            case 5:
                return new DetailBackgroundTask((app.viewmodel.DocumentViewModel) this.target, completion, 5);
            case 6:
                return new DetailBackgroundTask((ActivityHolderD) this.target, completion, 6);
            case 7:
                return new DetailBackgroundTask((SnapDocActivity) this.target, completion, 7);
            case 8:
                return new DetailBackgroundTask((FlowCollector) this.target, completion, 8);
            default:
                // Every code from 9 upward is rebuilt with type 9, which invokeSuspend still
                // routes to the default branch.
                return new DetailBackgroundTask((DocFile) this.target, completion, 9);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // ResultKt.throwOnFailure rethrows the exception when the resumed value is a
                // failed result, so none of the work below runs in that case; every branch starts
                // this way.
                ResultKt.throwOnFailure(obj);
                DetailActivity detailActivity = (DetailActivity) receiver;
                int tabColorDisabled = DetailActivity.ZERO_INDEX;
                // Selection is emptied before the removal event is posted and the index reset, so
                // the empty list is already set when the event goes out.
                detailActivity.getViewModel().files.setValue(new ArrayList<>());
                EventBus.getDefault().post(new RemoveMutilFileEvent());
                DocumentIndex.resetIndex();
                return unit;
            }
            // Same sequence as type 0, applied to the SearchFragment's selectedFiles list.
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((SearchFragment) receiver).getViewModel().selectedFiles.setValue(new ArrayList<>());
                EventBus.getDefault().post(new RemoveMutilFileEvent());
                DocumentIndex.resetIndex();
                return unit;
            }
            // Type 2 only asks the DocumentListFragment to refresh its list.
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((DocumentListFragment) receiver).loadDocuments();
                return unit;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HomeFragment homeFragment = (HomeFragment) receiver;
                // The app update check runs only once
                if (!homeFragment.pendingRefresh) {
                    // The flag is set before the request is made, so a request that fails or never
                    // answers is not retried by this path; only a success listener is attached,
                    // and it runs on the main thread.
                    homeFragment.pendingRefresh = true;
                    AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(homeFragment.requireContext());
                    Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(...)");
                    Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                    Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "getAppUpdateInfo(...)");
                    HomeActionHandler homeActionHandler = new HomeActionHandler(homeFragment, 6);
                    // The update info is handed to HomeActionHandler action 6 through
                    // ListenerWrapper code 16.
                    ListenerWrapper listenerWrapper = new ListenerWrapper(16, homeActionHandler);
                    appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listenerWrapper);
                }
                return unit;
            }
            // Types 4 and 5 call loadDocuments on two distinct DocumentViewModel classes, one in
            // app.docs.primary and one in app.docs.secondary.
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.viewmodel.DocumentViewModel) receiver).applyFilter(((app.viewmodel.DocumentViewModel) receiver).currentFilter);
                return unit;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.viewmodel.DocumentViewModel) receiver).applyFilter(((app.viewmodel.DocumentViewModel) receiver).currentFilter);
                return unit;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ActivityHolderD holder = (ActivityHolderD) receiver;
                AdLoader nativeAdHelper = holder.nativeAdHelper;
                // An uninitialised nativeAdHelper throws rather than skipping the ad load.
                if (nativeAdHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                    throw null;
                }
                // The ad goes into the holder's adContainer, with the host activity taken from
                // holder.mainActivity and cast to MainDocumentActivity.
                AdLoader.loadAd$default(nativeAdHelper, (MainDocumentActivity) holder.activity.getValue(), holder.requireView().findViewById(R.id.adContainer), 4, null, 24);
                return unit;
            }
            case 7: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Shows a toast from a string resource on the SnapDocActivity.
                TextCompatUtils.showToast((SnapDocActivity) receiver, 2131952257);
                return unit;
            }
            case 8: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the stored flow itself as the coroutine result.
                return (FlowCollector) receiver;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Posts an UpdateFavEvent carrying the DocFile held in target.
                EventBus.getDefault().post(new UpdateFavEvent((DocFile) receiver));
                return unit;
            }
        }
    }
}
