/*
 * The app's document index rebuild, which DocumentIndex.resetIndex launches on the IO dispatcher
 * (kind 1); the app's own code, kept in this package under this name. It loads the favourite
 * rows from the favourite store so that indexFile can flag their paths, walks the external storage
 * root through scanDirectory, gives the indexed favourites the time they were marked, fills the
 * recent list (deletedFiles) with the indexed files in the order of the recent store's rows,
 * newest first, and then sets loadState to 2 and posts it in a FileLoadStateEvent.
 */
package com.google.android.gms.internal.ads;

import android.os.Environment;

import app.event.FileLoadStateEvent;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import entities.FileEvent;
import entities.RecentFileEvent;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

public final class iv extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public iv(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new iv(2, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((iv) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<FileEvent> favorites = new ArrayList<>();
        if (DocumentIndex.favoriteDao != null) {
            favorites = DocumentIndex.favoriteDao.getAll();
            DocumentIndex.favoritePaths = DocumentIndex.favoriteDao.getAllPaths();
        }
        DocumentIndex.scanDirectory(Environment.getExternalStorageDirectory());
        for (FileEvent row : favorites) {
            for (Object item : DocumentIndex.allFiles) {
                if (((DocFile) item).getPath().equals(row.path)) {
                    ((DocFile) item).setTimeFavorite(row.time);
                }
            }
        }
        if (DocumentIndex.recentDao != null) {
            for (RecentFileEvent row : DocumentIndex.recentDao.getAll()) {
                for (Object item : DocumentIndex.allFiles) {
                    if (((DocFile) item).getPath().equals(row.path)) {
                        DocumentIndex.deletedFiles.add(item);
                        break;
                    }
                }
            }
        }
        DocumentIndex.loadState = 2;
        EventBus.getDefault().post(new FileLoadStateEvent(DocumentIndex.loadState));
        return Unit.INSTANCE;
    }
}
