/*
 * One coroutine class serves three jobs, chosen by variant. Variant 1 takes a purchases update
 * with its BillingResult, informs the manager's listeners according to the response code and, on
 * success, launches variant 0 on the IO dispatcher. Variant 0 walks the purchases, starting a job
 * for each purchase whose first product is consumable and an acknowledge job for each one not yet
 * acknowledged. Variant 2 writes a PDF's text, page by page, into another file and reports the
 * outcome while DocumentIndex.scanning is set. invoke and create rebuild a job of the same
 * variant.
 */
package app.billing;

import android.util.Log;

import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.android.billingclient.api.Purchase;

import acks.ResponseAckHolder;

import app.util.text.TextCompatUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.tom_roush.pdfbox.cos.COSName;

import util.FragmentUtils;

import kotlin.jvm.functions.Function2;

import document.files.DocumentIndex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import playbilling.BillingClient;
import playbilling.BillingResult;

import app.prefs.PrefsStore;

import app.ui.dialog.BillingResultDispatcher;
import app.ui.dialog.CountdownOfferFragment;
import app.ui.dialog.InfoDialogFragment;
import app.ui.dialog.ResultDispatcher;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;

import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed by the constructor used: 1 for (manager, result, list), 0 for (list, manager), and 2
     * for (doc file, output file, dispatcher).
     */
    public final int variant;
    /**
     * The roles differ by variant. owner is the BillingManager for 0 and 1, and the
     * ResultDispatcher for 2. value is the coroutine scope for 0, the BillingResult for 1, and the
     * DocFile for 2. extra is the purchase list for 0 and 1, and the output File for 2.
     */
    public final Object owner;
    public Object value;
    public final Object extra;

    public PurchaseUpdateJob(BillingManager billingManager, BillingResult billingResult, List list, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.owner = billingManager;
        this.value = billingResult;
        this.extra = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        switch (variant) {
            // Variant 0 keeps the calling scope in the new job's value, as create does.
            case 0: {
                PurchaseUpdateJob job = new PurchaseUpdateJob((List) this.extra, (BillingManager) this.owner, continuation);
                job.value = coroutineScope;
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PurchaseUpdateJob purchaseUpdateJob = new PurchaseUpdateJob((BillingManager) this.owner, (BillingResult) this.value, (List) this.extra, continuation);
                Unit unit = Unit.INSTANCE;
                purchaseUpdateJob.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Variant 2 goes through create, which rebuilds the job from value, extra and
                // owner.
                PurchaseUpdateJob job = (PurchaseUpdateJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        BillingManager billingManager;
        List list;
        switch (this.variant) {
            case 0:
                list = (List) this.extra;
                billingManager = (BillingManager) this.owner;
                break;
            case 1:
                return new PurchaseUpdateJob((BillingManager) this.owner, (BillingResult) this.value, (List) this.extra, continuation);
            default:
                return new PurchaseUpdateJob((DocFile) this.value, (File) this.extra, (ResultDispatcher) this.owner, continuation);
        }
        PurchaseUpdateJob job = new PurchaseUpdateJob(list, billingManager, continuation);
        job.value = scope;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                List list = (List) extra;
                BillingManager billingManager = (BillingManager) owner;
                // Each purchase is handled on its own. Jobs are launched without waiting, so
                // several may run at the same time.
                Iterator purchases = list.iterator();
                while (purchases.hasNext()) {
                    Purchase purchase = (Purchase) purchases.next();
                    Log.d("log_ConsumeParams", "billingResponseOk: " + purchase.a());
                    // Only the first product of the purchase is checked against the consumables
                    Iterator products = purchase.a().iterator();
                    if (products.hasNext()) {
                        String productId = (String) products.next();
                        Object match = null;
                        // The first product id is compared with each entry of inAppsConsume; a
                        // match launches a DocumentTaskContinuation with that id, the manager and
                        // the purchase.
                        Iterator consumables = billingManager.inAppsConsume.iterator();
                        while (consumables.hasNext()) {
                            Object consumable = consumables.next();
                            if (Intrinsics.areEqual(productId, (String) consumable)) {
                                match = consumable;
                                break;
                            }
                        }
                        if ((String) match != null) {
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new DocumentTaskContinuation(0, productId, billingManager, purchase));
                        }
                    }
                    // optBoolean defaults to true, so a purchase without an "acknowledged" key
                    // counts as acknowledged and gets no job. Only an explicit false launches
                    // AcknowledgePurchaseJob, and this happens whether or not the purchase matched
                    // a consumable.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        BillingClient billingClient = billingManager.billingClient;
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        ResponseAckHolder ackHolder = new ResponseAckHolder(4);
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcknowledgePurchaseJob(purchase, billingClient, billingManager, ackHolder, null, 0));
                    }
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                BillingManager billingManager = (BillingManager) owner;
                BillingResult billingResult = (BillingResult) this.value;
                // Throws if the job was built with a null result.
                Intrinsics.checkNotNull(billingResult);
                List purchases = (List) extra;
                ArrayList listeners = billingManager.listeners;
                // A null or empty purchase list ends the job without notifying anyone, whatever
                // the response code.
                if (purchases != null && !purchases.isEmpty()) {
                    // 0: OK, 1: user canceled, 6: error, 7: item already owned
                    int responseCode = billingResult.responseCode;
                    // Codes other than 0, 1, 6 and 7 fall through every branch and produce no
                    // reaction.
                    if (responseCode != 0) {
                        if (responseCode != 1) {
                            if (responseCode != 6) {
                                // Already-owned: kind 0 listeners get the same flag and dialog as
                                // on success, and kind 1 gets only a toast, without its flag being
                                // set. Kind 2 does nothing, and any other kind shows an info
                                // dialog on its SettingActivity. No follow-up variant 0 job is
                                // started.
                                if (responseCode == 7) {
                                    int size = listeners.size();
                                    while (index < size) {
                                        Object listener = listeners.get(index);
                                        index++;
                                        BillingResultDispatcher dispatcher = (BillingResultDispatcher) listener;
                                        switch (dispatcher.kind) {
                                            case 0: {
                                                CountdownOfferFragment countdownOfferFragment = (CountdownOfferFragment) dispatcher.target;
                                                PrefsStore prefsStore = countdownOfferFragment.sharedPrefs;
                                                if (prefsStore == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                                    throw null;
                                                }
                                                prefsStore.setFlag(true);
                                                FragmentUtils.showFragment(countdownOfferFragment, new InfoDialogFragment());
                                                break;
                                            }
                                            case 1:
                                                TextCompatUtils.showToast((LifeTimeSubscriptionActivity) dispatcher.target, 2131951665);
                                                break;
                                            case 2:
                                                break;
                                            default:
                                                TextCompatUtils.showFragmentSafely((SettingActivity) dispatcher.target, new InfoDialogFragment());
                                                break;
                                        }
                                    }
                                }
                            } else {
                                // On error every listener gets dispatchAction(), the same call
                                // launchPurchaseFlow makes when a product cannot be bought.
                                int size = listeners.size();
                                while (index < size) {
                                    Object listener = listeners.get(index);
                                    index++;
                                    ((BillingResultDispatcher) listener).dispatchAction();
                                }
                            }
                        } else {
                            // User cancel: the loop only calls getClass() on each listener, so
                            // nothing visible happens.
                            int size = listeners.size();
                            while (index < size) {
                                Object listener = listeners.get(index);
                                index++;
                                ((BillingResultDispatcher) listener).getClass();
                            }
                        }
                    } else {
                        // Success: each listener reacts according to its kind. Kinds 0 and 1 first
                        // set a flag in their PrefsStore and throw if that store was never
                        // initialized.
                        int size = listeners.size();
                        while (index < size) {
                            Object listener = listeners.get(index);
                            index++;
                            BillingResultDispatcher dispatcher = (BillingResultDispatcher) listener;
                            switch (dispatcher.kind) {
                                case 0: {
                                    CountdownOfferFragment countdownOfferFragment = (CountdownOfferFragment) dispatcher.target;
                                    PrefsStore prefsStore = countdownOfferFragment.sharedPrefs;
                                    if (prefsStore == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                        throw null;
                                    }
                                    prefsStore.setFlag(true);
                                    FragmentUtils.showFragment(countdownOfferFragment, new InfoDialogFragment());
                                    break;
                                }
                                case 1: {
                                    LifeTimeSubscriptionActivity lifeTimeSubscriptionActivity = (LifeTimeSubscriptionActivity) dispatcher.target;
                                    PrefsStore prefsStore = lifeTimeSubscriptionActivity.sharedPref;
                                    if (prefsStore == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                        throw null;
                                    }
                                    prefsStore.setFlag(true);
                                    TextCompatUtils.showFragmentSafely(lifeTimeSubscriptionActivity, new InfoDialogFragment());
                                    break;
                                }
                                case 2:
                                    break;
                                default:
                                    TextCompatUtils.showFragmentSafely((SettingActivity) dispatcher.target, new InfoDialogFragment());
                                    break;
                            }
                        }
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // Listeners are notified before this variant 0 job starts, and its work
                        // runs on the IO dispatcher without being awaited.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseUpdateJob(purchases, billingManager, null));
                    }
                }
                return unit;
            }
            default: {
                ResultDispatcher resultDispatcher = (ResultDispatcher) owner;
                DocFile docFile = (DocFile) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                try {
                    // Any IOException from loading, opening the writer, writing or closing reaches
                    // the outer catch and is reported as FALSE.
                    PDDocument pdfDocument = PDDocument.load(new File(docFile.getPath()), docFile.getPassword());
                    Writer writer;
                    try {
                        writer = new FileWriter((File) extra);
                    } catch (IOException e) {
                        pdfDocument.close();
                        throw e;
                    }
                    try {
                        PDFTextStripper pdfPageWriter = new PDFTextStripper();
                        // The page count comes from the page tree's COUNT entry, defaulting to 0,
                        // and adding 1 gives an exclusive bound for 1-based pages. Example: COUNT
                        // 3 gives 4, so pages 1, 2 and 3 are written. COUNT 0 writes nothing but
                        // still reports success.
                        int pageLimit = pdfDocument.getDocumentCatalog().getPages().getCOSObject().getInt(COSName.COUNT, null, 0) + 1;
                        for (int page = 1; page < pageLimit; page++) {
                            // Setting start and end to the same page extracts one page at a time,
                            // and each page is flushed right after it is written.
                            pdfPageWriter.setStartPage(page);
                            pdfPageWriter.setEndPage(page);
                            writer.write(pdfPageWriter.getText(pdfDocument));
                            writer.flush();
                        }
                        // The dispatcher is called only while DocumentIndex.scanning is true;
                        // otherwise the job ends without reporting.
                        if (DocumentIndex.scanning) {
                            resultDispatcher.invoke(Boolean.TRUE);
                        }
                    } finally {
                        // Both the document and the writer are closed whether or not extraction
                        // succeeded.
                        pdfDocument.close();
                        writer.close();
                    }
                    return unit;
                } catch (IOException exception) {
                    if (DocumentIndex.scanning) {
                        resultDispatcher.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
            }
        }
    }

    public PurchaseUpdateJob(DocFile docFile, File file, ResultDispatcher resultDispatcher, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.value = docFile;
        this.extra = file;
        this.owner = resultDispatcher;
    }

    public PurchaseUpdateJob(List list, BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.extra = list;
        this.owner = billingManager;
    }
}
