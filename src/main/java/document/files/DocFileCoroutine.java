/*
 * Writes one file's state to the stores of DocumentIndex in the background. Kind 0 follows a
 * favourite toggle: a favourite gets a row stamped with the current time and joins favoritesLv,
 * otherwise its row and list entry go; an UpdateFavEvent follows. Kind 1 records an opened file:
 * it moves to the front of the recent list (deletedFiles), its recent row is stamped with the
 * current time, and an UpdateRecentEvent follows.
 */
package document.files;

import app.event.UpdateFavEvent;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import entities.FileEvent;
import entities.RecentFileEvent;

import events.UpdateRecentEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

public final class DocFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;
    public final int kind;

    public DocFileCoroutine(DocFile docFile, Continuation completion, int kind) {
        super(2, completion);
        this.docFile = docFile;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DocFileCoroutine(docFile, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DocFileCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        long now = System.currentTimeMillis();
        if (kind == 0) {
            DocumentIndex.favoritesLv.remove(docFile);
            if (docFile.isFavorite()) {
                docFile.setTimeFavorite(now);
                DocumentIndex.favoritesLv.add(0, docFile);
                DocumentIndex.getFavoriteDao().insert(new FileEvent(docFile.getPath(), now));
            } else {
                docFile.setTimeFavorite(0L);
                DocumentIndex.getFavoriteDao().delete(new FileEvent(docFile.getPath()));
            }
            EventBus.getDefault().post(new UpdateFavEvent(docFile));
        } else {
            DocumentIndex.deletedFiles.remove(docFile);
            DocumentIndex.deletedFiles.add(0, docFile);
            DocumentIndex.getRecentDao().insert(new RecentFileEvent(docFile.getPath(), now));
            EventBus.getDefault().post(new UpdateRecentEvent());
        }
        return Unit.INSTANCE;
    }
}
