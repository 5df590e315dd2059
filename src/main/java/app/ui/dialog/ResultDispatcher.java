/*
 * Implements the B9.l_2 callback, whose f method runs one of fifteen unrelated actions picked by
 * the kind fixed at construction. Each action uses the stored target and the argument passed to f.
 * Callers build one instance per use; CompressResultFragment, for example, uses kind 0 for its
 * open control. Any Throwable thrown by a branch, checked ones included, leaves f unchanged
 * through sneakyThrow.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.FragmentActivity;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.slide.SlideActivity;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

import androidx.core.os.BundleKt;
import document.files.DocumentIndex;
import util.ExceptionHelper;
import app.model.ToolFile;
import app.bitmap.FileOpener;
import app.filesearch.ToolOptionsFragment;
import app.filesearch.ToolMenuFragment;
import app.convert.DocConvertViewModel;

public final class ResultDispatcher implements Function1 {
    /**
     * Picks the branch in f: 0 to 14 each have their own action, and any other value falls to the
     * default string branch.
     */
    public final int kind;
    /**
     * Cast to the type the chosen kind expects only when f runs, so a wrong pairing fails with
     * ClassCastException at call time, not at construction.
     */
    public final Object target;

    public ResultDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The second argument is ignored; this form always builds a kind 4 instance, whose f calls
     * e(null) on the job.
     */
    public ResultDispatcher(Mutex job, Object unused) {
        this.kind = 4;
        this.target = job;
    }

    @Override
    public final Object invoke(Object object) {
        // Wrapping the whole switch lets checked exceptions, such as those Callable.call may throw
        // in kind 12, leave f even though f declares none.
        try {
            switch (kind) {
                case 0:
                {
                    CompressResultFragment fragment = (CompressResultFragment) target;
                    fragment.dismiss();
                    ArrayList docTypes = DocumentIndex.docTypes;
                    int size = docTypes.size();
                    // This default color resource is kept when no DocType's extensions contain the
                    // value y9.a_2.y returns for the file.
                    int colorRes = 2131100316;
                    int i = 0;
                    // The loop never breaks, so when several types contain the same value, the
                    // last one in AppConstants.docTypes decides the color.
                    while (i < size) {
                        DocType type = (DocType) docTypes.get(i);
                        i++;
                        ArrayList extensions = type.getExtensionFile();
                        // localFile and uri are set in the fragment's viewCreated, so this branch
                        // relies on that having run before the open control is tapped.
                        File file = fragment.localFile;
                        if (extensions.contains(FilesKt.getExtension(file))) {
                            colorRes = type.getColorBackgroundId();
                        }
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    Uri uri = fragment.uri;
                    FileOpener.openFile(activity, uri, colorRes, null, 414);
                    return Unit.INSTANCE;
                }
                case 1:
                {
                    SlideActivity activity = (SlideActivity) target;
                    activity.onBackPressed();
                    return Unit.INSTANCE;
                }
                case 2:
                {
                    ViewDocumentActivity.onSlideshowClicked((ViewDocumentActivity) target, (View) object);
                    return Unit.INSTANCE;
                }
                case 3:
                throw new IllegalStateException("Not implemented"); // a DataStore SharedPreferencesMigration lambda, merged library code
                /*
                {
                    R6.b_2 delegate = (R6.b_2) target;
                    Context context = (Context) object;
                    // Passes the context, the delegate's stored name, the key set B0.e_2.a and the
                    // A2.e_2 and C0.k_2 instances built below into a B0.d_2, and returns what
                    // com.bumptech.glide.c_2.u yields for it.
                    String name = delegate.a;
                    LinkedHashSet keysToMigrate = C0.l_2.a;
                    A2.e_2 shouldRunMigration = new A2.e_2(keysToMigrate, null, 2);
                    C0.k_2 migrate = new C0.k_2(3, null);
                    LinkedHashSet keys = B0.e_2.a;
                    return com.bumptech.glide.c_2.u(new B0.d_2(context, name, keys, shouldRunMigration, migrate));
                }
                */
                case 4:
                {
                    ((Mutex) target).unlock(null);
                    return Unit.INSTANCE;
                }
                case 5:
                {
                    ToolMenuFragment fragment = (ToolMenuFragment) target;
                    ToolFile tool = (ToolFile) object;
                    ((DocConvertViewModel) fragment.viewModel.getValue()).toolFile = tool;
                    ToolOptionsFragment dialog = new ToolOptionsFragment();
                    dialog.setArguments(BundleKt.bundleOf(new Pair("bundle_tool_file", tool)));
                    ExceptionHelper.addFragment(fragment, dialog, 14);
                    return Unit.INSTANCE;
                }
                case 6:
                {
                    CropImageActivity activity = (CropImageActivity) target;
                    activity.setResultCancel();
                    return Unit.INSTANCE;
                }
                case 7:
                {
                    ((Function1) target).invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 8:
                throw new IllegalStateException("Not implemented"); // kinds 8-14: merged library code (Firebase heartbeat and sessions DataStore, kotlinx.serialization, ...), see the report
                /*
                {
                    Z6.j_2 storage = (Z6.j_2) target;
                    D0.c_2 prefs = (D0.c_2) object;
                    D0.f_2 countKey = Z6.j_2.c;
                    long total = 0L;
                    // Keep only today's entry in every stored set and count the sets kept
                    for (Map.Entry entry : (Set<Map.Entry>) prefs.a().entrySet()) {
                        // Entries whose value is not a Set, including the Long count entry written
                        // below, are left alone by the loop.
                        if (entry.getValue() instanceof Set) {
                            D0.f_2 key = (D0.f_2) entry.getKey();
                            Set value = (Set) entry.getValue();
                            String today = storage.d(System.currentTimeMillis());
                            // A set lacking today's string is removed entirely. For example, sets
                            // {a, today} and {b} leave one set {today} and a total of 1.
                            if (value.contains(today)) {
                                HashSet set = new HashSet<>(1);
                                Objects.requireNonNull(today);
                                if (!set.add(today)) {
                                    throw new IllegalArgumentException("duplicate element: " + today);
                                }
                                prefs.d(key, Collections.unmodifiableSet(set));
                                total += 1L;
                                continue;
                            }
                            prefs.c(key);
                        }
                    }
                    // When no set is kept, the count entry is removed rather than stored as zero.
                    if (total == 0L) {
                        prefs.c(countKey);
                    } else {
                        prefs.d(countKey, total);
                    }
                    return null;
                }
                case 9:
                {
                    Z9.n descriptor = (Z9.n) target;
                    int index = (Integer) object;
                    // Joins descriptor.e[index] with the result of descriptor.j(index).a(), so
                    // index 0 gives e[0] + ": " + that value. An index outside e throws
                    // ArrayIndexOutOfBoundsException.
                    return descriptor.e[index] + ": " + descriptor.j(index).a();
                }
                case 10:
                {
                    W4.m_2 holder = (W4.m_2) target;
                    holder.g = (k1.a_2) object;
                    return Unit.INSTANCE;
                }
                case 11:
                {
                    a1.t_2 factory = (a1.t_2) target;
                    return factory.f((a1.b_2) object);
                }
                case 12:
                {
                    B2.b_2 task = (B2.b_2) target;
                    // Runs the Callable held in task.b directly on the calling thread and returns
                    // its result.
                    return ((Callable) task.b).call();
                }
                case 13:
                {
                    HomeActionDialog dialog = (HomeActionDialog) target;
                    // After dismissing, the main activity leaves full-screen mode: the flag is
                    // cleared, the toolbar is shown and the system bars are updated with true.
                    DialogUtils.dismissSafely(dialog);
                    n9.k_2 activityLazy = dialog.mainActivity;
                    MainDocumentActivity activity = (MainDocumentActivity) activityLazy.getValue();
                    activity.isFullScreen = false;
                    ViewUtils.show(((ActivityMainDocumentBinding) activity.getBinding()).layoutToolbar);
                    MainDocumentActivity current = (MainDocumentActivity) activityLazy.getValue();
                    SystemBars.update(current, true);
                    return Unit.INSTANCE;
                }
                case 14:
                {
                    m7.K_2 serializer = (m7.K_2) target;
                    CorruptionException e = (CorruptionException) object;
                    // On a corrupted DataStore the error is logged, and an m7.J_2 built from
                    // serializer.a.a(null) and two nulls is returned.
                    Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e);
                    return new m7.J_2(serializer.a.a(null), null, null);
                }
                */
                default:
                {
                    // An element that is the target itself prints as a marker, so the target is
                    // never converted inside its own output.
                    if (object == target) {
                        return "(this Collection)";
                    }
                    return String.valueOf(object);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
