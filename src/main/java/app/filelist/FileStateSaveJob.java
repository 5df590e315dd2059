/*
 * A coroutine body that writes a file's favourite change to the favourite store of DocumentIndex
 * after FileListFragment.toggleFavorite flips the flag. It is built with the file and the flag's
 * new value, and create makes a fresh copy for each run. All the work happens in one pass of
 * invokeSuspend, which never suspends.
 */
package app.filelist;

import entities.FileEvent;
import dao.FileStore;
import dao.FileStoreTask;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileStateSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;
    public final boolean favorite;

    public FileStateSaveJob(DocFile docFile, boolean z, Continuation continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.favorite = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileStateSaveJob(this.docFile, this.favorite, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        FileStateSaveJob fileStateSaveJob = (FileStateSaveJob) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        fileStateSaveJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value handed in is a failure result, before any store write happens.
        ResultKt.throwOnFailure(p0);
        DocumentIndex.getFavoriteDao().delete(new FileEvent(this.docFile.getFile()));
        // Only a set flag triggers the second write. It builds an event from the path and the
        // timeFavorite set by toggleFavorite, and passes it through FileStoreTask with code 1
        // (insert) to the store's database.
        if (this.favorite) {
            FileStore favoriteDao = DocumentIndex.getFavoriteDao();
            FileEvent fileEvent = new FileEvent(this.docFile.getFile(), this.docFile.getTimeFavorite());
            new FileStoreTask(favoriteDao, fileEvent, 1).invoke(null);
        }
        return Unit.INSTANCE;
    }
}
