/*
 * Walks a fixed list of DocFile objects and calls DocumentIndex.deleteFile(file, true) on each, in
 * list order. Both actionId values run the same loop, so the id only decides which id create
 * copies into the new instance. invoke builds that instance with the given continuation and runs
 * invokeSuspend at once with Unit. Nothing suspends, so the whole pass completes before invoke
 * returns Unit.
 */
package app.docs.ui;

import document.files.DocumentIndex;

import kotlin.collections.CollectionsKt;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DocFileMarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int actionId;
    /**
     * The same list object is passed to every instance create builds, so changes made to it
     * elsewhere before the run change what gets processed.
     */
    public final ArrayList files;

    public DocFileMarkCoroutine(ArrayList arrayList, Continuation continuation, int i) {
        super(2, continuation);
        this.actionId = i;
        this.files = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                DocFileMarkCoroutine docFileMarkCoroutine = (DocFileMarkCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                docFileMarkCoroutine.invokeSuspend(unit);
                return unit;
            default:
                DocFileMarkCoroutine docFileMarkCoroutine2 = (DocFileMarkCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                docFileMarkCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.actionId) {
            case 0:
                return new DocFileMarkCoroutine(this.files, continuation, 0);
            default:
                return new DocFileMarkCoroutine(this.files, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        ArrayList arrayList = this.files;
        switch (i) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Size is read once: an empty list returns at once, and the loop assumes the list
                // does not shrink while it runs, or get throws.
                int size = arrayList.size();
                int index = 0;
                int i2 = 0;
                while (index < size) {
                    Object obj2 = arrayList.get(index);
                    index++;
                    // A separate position counter that throws through
                    // CollectionUtils.throwIndexOverflow if it ever goes negative, which takes
                    // more than Integer.MAX_VALUE elements.
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DocFile docFile = (DocFile) obj2;
                    boolean initialized = DocumentIndex.scanning;
                    // Each file is handed to deleteFile with true; an exception from one file
                    // stops the loop and leaves the later files unprocessed.
                    DocumentIndex.deleteFile(docFile, true);
                    i2 = i3;
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                int size = arrayList.size();
                int index = 0;
                int i4 = 0;
                while (index < size) {
                    Object obj3 = arrayList.get(index);
                    index++;
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DocFile docFile = (DocFile) obj3;
                    boolean initialized = DocumentIndex.scanning;
                    DocumentIndex.deleteFile(docFile, true);
                    i4 = i5;
                }
                return unit;
            }
        }
    }
}
