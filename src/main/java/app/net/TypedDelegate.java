/*
 * Bundles many unrelated callbacks and helpers behind one class. Each instance carries an integer
 * type tag and a single untyped target, and every method casts target to the one class it works
 * on, such as a RecyclerView, a NetworkCache, an EnumMap of purpose statuses, a
 * ContentProviderClient, a ContentInfo or a map of certificates. The constructor used decides the
 * type and the target, so a caller may only use the methods whose cast matches that target; any
 * other call fails with a ClassCastException. Only toString reads type, and no state is shared
 * between instances.
 */
package app.net;

import B5.U_2;

import C9.Intrinsics;

import D3.C_2;
import D3.F_2;
import D3.v_2;
import D3.w_2;

import F.B_2;

import F5.E0_2;
import F5.I0_2;
import F5.W_2;
import F5.h_2;
import F5.s0_2;

import I1.i;

import L.m_2;
import L.x_2;

import M.T0_2;
import M.o_2;

import P1.l_2;
import P1.y_2;

import S7.r_2;

import V7.g_2;

import X4.k_2;

import Z0.L_2;
import Z0.Z_2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;
import com.google.android.gms.internal.ads.H7_2;
import com.google.android.gms.internal.ads.X7_2;
import com.google.android.gms.internal.ads.sA;

import app.ui.f_2;

import d5.p_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipInputStream;

import javax.security.auth.x500.X500Principal;

import q0.s_2;
import q0.u0_2;

import q6.e_2;

import app.ads2.InterstitialCallback;

import rewarded.RewardedAdCallback;

import app.model.ToolFile;

import prefs.PrefsStore;

import app.filesearch.FileSearchFragment;

import tool.ToolFragment;

public final class TypedDelegate implements T0_2, e_2, q6.b_2, w_2, x3.d_2, x_2, I5.e_2, o_2, RewardedAdCallback, U7.c_2,
        g_2, sA, InterstitialCallback, s_2, n0.a_2, o6.c_2, q0.e_2 {
    /**
     * Set once by each constructor; values seen here include 0, 7, 8, 14, 18, 26, 28 and 29, and
     * only toString branches on it, for 7 and 28.
     */
    public final int type;
    /**
     * Public and mutable; the (char, int) constructor leaves it null, so it must be assigned
     * before any method that casts it is called.
     */
    public Object target;

    public TypedDelegate(char ignored, int type) {
        this.type = type;
    }

    /**
     * Scans attached children for a holder whose position c equals position, skipping holders for
     * which h() is true. A match whose view a is not in the e.d list is returned at once. A match
     * whose view is listed is only remembered as hidden, so an unlisted match always wins over a
     * listed one.
     */
    public Z_2 findViewHolderForPosition(int position) {
        Z_2 hidden = null;
        final int childCount = ((RecyclerView) target).e.I();
        for (int i = 0; i < childCount; i++) {
            final Z_2 holder = RecyclerView.K(((RecyclerView) target).e.H(i));
            if (holder != null && !holder.h() && holder.c == position) {
                if (!((ArrayList) ((RecyclerView) target).e.d).contains(holder.a)) {
                    return holder;
                } else {
                    hidden = holder;
                }
            }
        }
        // The remembered hidden holder is returned at the end of the scan; if no hidden match was
        // found, the result is null.
        return hidden;
    }

    public y_2 parseLottieStream(
            Context context,
            String url,
            InputStream inputStream,
            String contentType,
            String cacheKey) throws IOException {
        y_2 result;
        // A missing content type is treated as JSON, so only the URL can still select the zip
        // path.
        if (contentType == null){
            contentType = "application/json";
        }

        FileExtension fileExtension;
        // ZIP is chosen when the type mentions a zip type or when the URL path, cut at the first
        // '?', ends in .lottie; for example anim.lottie?v=2 is split to anim.lottie and so parsed
        // as a zip.
        if (contentType.contains("application/zip") ||
                contentType.contains("application/x-zip") ||
                contentType.contains("application/x-zip-compressed") ||
                url.split("\\?")[0].endsWith(".lottie")) {
            b2.b_2.a();
            fileExtension = FileExtension.ZIP;
            // With a cache key, the stream is first copied into a temporary cache file and parsed
            // from that file. Without one, it is parsed directly and no URL is passed on.
            if (cacheKey != null) {
                File file = ((NetworkCache) target).writeTempCacheFile(url, inputStream, fileExtension);
                result = l_2.f(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = l_2.f(context, new ZipInputStream(inputStream), null);
            }
        } else {
            b2.b_2.a();
            fileExtension = FileExtension.JSON;
            if (cacheKey != null) {
                File file = ((NetworkCache) target).writeTempCacheFile(url, inputStream, fileExtension);
                result = l_2.c(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = l_2.c(inputStream, null);
            }
        }

        // Once parsed, the temporary cache file is renamed to its final name.
        if (cacheKey != null && result.a != null) {
            // Runs only when a cache key was given and the parse result's a field is non-null. The
            // final name is the temporary path with every .temp removed; a failed rename is only
            // logged, and the parsed result is still returned.
            String extension = NetworkCache.filenameForUrl(url, fileExtension,
                    true);
            File temp = new File(((NetworkCache) target).parentDir(), extension);
            boolean renamed = temp.renameTo(new File(temp.getAbsolutePath().replace(".temp", "")));
            b2.b_2.a();
            if (!renamed) {
                b2.b_2.b("Unable to rename cache file " + temp.getAbsolutePath() + " to "
                        + new File(temp.getAbsolutePath().replace(".temp", "")).getAbsolutePath() + ".");
            }
        }

        return result;
    }

    public void bumpTableVersions(Set set) {
        Q9.s_2 none = P9.b_2.b;
        if (!set.isEmpty()) {
            Object current;
            int[] next;
            int[] tmp;
            int length;
            do {
                current = O9.w_2.e.get((O9.w_2) target);
                if (current == none) {
                    current = null;
                }
                tmp = (int[]) current;
                length = tmp.length;
                // A fresh array is built on every attempt, so a lost race never leaves a
                // half-updated array visible.
                next = new int[length];
                for (int i = 0; i < length; ++i) {
                    next[i] = set.contains(i) ? tmp[i] + 1 : tmp[i];
                }

                if (current == null) {
                    current = none;
                }
            } while (!((O9.w_2) target).I(current, next));
        }
    }

    /**
     * True only when target is null.
     */
    public boolean isReleased() {
        return ((N0.b_2) target) == null;
    }

    /**
     * Marks every holder whose position c lies in [positionStart, positionStart + itemCount), end
     * excluded; removing 2 items from 3 touches positions 3 and 4. Attached holders with o() true
     * are left alone. The others get flags 2 and 1024 and have their layout params' c set.
     * Matching cached holders get flag 2 and are passed to the recycler's g.
     */
    public void markRangeRemoved(int positionStart, int itemCount) {
        int childCount = ((RecyclerView) target).e.I();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            final View child = ((RecyclerView) target).e.H(i);
            final Z_2 holder = RecyclerView.K(child);
            if (holder != null && !holder.o()) {
                if (holder.c >= positionStart && holder.c < positionEnd) {
                    holder.a(2);
                    holder.a(1024);
                    ((L_2) child.getLayoutParams()).c = true;
                }
            }
        }
        final r_2 recycler = ((RecyclerView) target).b;
        final ArrayList<Z_2> cachedViews =
                (ArrayList<Z_2>) recycler.f;
        // Walked from the end, so if g(i) drops entry i, the entries still to visit keep their
        // indices.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            final Z_2 holder = cachedViews.get(i);
            if (holder != null) {
                if (holder.c >= positionStart && holder.c < positionEnd) {
                    holder.a(2);
                    recycler.g(i);
                }
            }
        }
        ((RecyclerView) target).P0 = true;
    }

    /**
     * Shifts every holder at or after positionStart by itemCount; inserting 2 at 5 moves a holder
     * at 7 to 9 and leaves one at 4 alone. Attached holders with o() true are skipped, while
     * cached holders are shifted without that check. L0.f is set only when an attached holder
     * moved; the layout request and the O0 flag follow unconditionally.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        int childCount = ((RecyclerView) target).e.I();
        for (int i = 0; i < childCount; i++) {
            final Z_2 holder = RecyclerView.K(((RecyclerView) target).e.H(i));
            if (holder != null && !holder.o()) {
                if (holder.c >= positionStart) {
                    holder.l(itemCount, false);
                    ((RecyclerView) target).L0.f = true;
                }
            }
        }
        final ArrayList<Z_2> cachedViews = (ArrayList<Z_2>) ((RecyclerView) target).b.f;
        final int cachedSize = cachedViews.size();
        for (int i = 0; i < cachedSize; i++) {
            final Z_2 holder = cachedViews.get(i);
            if (holder != null && holder.c >= positionStart) {
                holder.l(itemCount, false);
            }
        }
        ((RecyclerView) target).requestLayout();
        ((RecyclerView) target).O0 = true;
    }

    /**
     * Moves one item from from to to: the moved holder shifts by to - from, and every holder
     * between them shifts one step the other way. From 2 to 5 gives start 2, end 5 and offset -1,
     * so 2 becomes 5 and 3, 4, 5 become 2, 3, 4. From 5 to 2 moves 5 by -3 and 2, 3, 4 by +1.
     * Holders outside [start, end] are untouched, and attached and cached holders are treated
     * alike.
     */
    public void offsetPositionsForMove(final int from, final int to) {
        final int childCount = ((RecyclerView) target).e.I();
        final int start, end, inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            final Z_2 holder = RecyclerView.K(((RecyclerView) target).e.H(i));
            if (holder == null || holder.c < start || holder.c > end) {
                continue;
            }
            if (holder.c == from) {
                holder.l(to - from, false);
            } else {
                holder.l(inBetweenOffset, false);
            }
            ((RecyclerView) target).L0.f = true;
        }

        final ArrayList<Z_2> cachedViews = (ArrayList<Z_2>) ((RecyclerView) target).b.f;
        final int cachedSize = cachedViews.size();
        for (int i = 0; i < cachedSize; i++) {
            final Z_2 holder = cachedViews.get(i);
            if (holder == null || holder.c < start || holder.c > end) {
                continue;
            }
            if (holder.c == from) {
                holder.l(to - from, false);
            } else {
                holder.l(inBetweenOffset, false);
            }
        }
        ((RecyclerView) target).requestLayout();
        ((RecyclerView) target).O0 = true;
    }

    /**
     * Passes logger to s0_2.l before use, then asks Log whether the tag from logger.O() is
     * loggable at DEBUG.
     */
    public boolean isDebugLogging() {
        W_2 logger = ((s0_2) target).f;
        s0_2.l(logger);
        return Log.isLoggable(logger.O(), Log.DEBUG);
    }


    /**
     * Translates a numeric code into a status and stores it for purposeClass, replacing any
     * earlier entry. -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other code, such as 10, leaves UNSET.
     */
    public void setPurposeConsent(E0_2 purposeClass, int purposeCode) {
        h_2 status = h_2.UNSET;
        if (purposeCode != -30) {
            if (purposeCode != -20) {
                if (purposeCode != -10) {
                    if (purposeCode != 0) {
                        if (purposeCode == 30) {
                            status = h_2.INITIALIZATION;
                        }
                    } else {
                        status = h_2.API;
                    }
                } else {
                    status = h_2.MANIFEST;
                }
            } else {
                status = h_2.API;
            }
        } else {
            status = h_2.TCF;
        }
        ((EnumMap) target).put(purposeClass, status);
    }

    /**
     * Stores the given status as is, with no code translation; a null status stays as an entry,
     * which toString later shows as UNSET.
     */
    public void putPurposeStatus(
            E0_2 purposeClass,
            h_2 purposeStatus) {

        ((EnumMap) target).put(purposeClass, purposeStatus);
    }

    /**
     * Success path of the webview start-up. When flag X7_2.na is on, it reports an sgs event
     * carrying the current attempt counter D, then sets C so that o stops scheduling further
     * attempts.
     */
    @Override
    public void a(Object arg) {
        p_2 webView = (p_2)arg;
        k_2.c("Initialized webview successfully for SDKCore.");
        if (((Boolean) T4.s_2.e.c.a(X7_2.na)).booleanValue()) {
            d5.i signal = (d5.i) target;
            Pair[] array;
            array = new Pair[]{Pair.create("se", "query_g"), Pair.create("ad_format", M4.b_2.BANNER.name()), Pair.create("rtype", Integer.toString(6)), Pair.create("scar", "true"), Pair.create("sgi_rn", Integer.toString(signal.D.get()))};
            u2.d_2.N(signal.l, "sgs", array);
            signal.C.set(true);
        }
    }

    @Override
    public ClipData b() {
        return ((ContentInfo)target).getClip();
    }

    @Override
    public void c(H7_2 error) {
    }

    @Override
    public void close() {
        if (((ContentProviderClient) target) != null) {
            ((ContentProviderClient) target).release();
        }
    }

    @Override
    public void d(m_2 menu, boolean allMenusAreClosing) {
        ((B_2) target).s(menu);
    }

    @Override
    public void onSplashTimeout() {
        ((SplashMainActivity) target).continueStartup();
    }

    @Override
    public void onAdShown() {
        ((ToolFragment) target).getViewModel().hideAdLoading();
    }

    @Override
    public void g(Object result) {
        Void unused = (Void) result;
        ((I5.g_2) ((A1.c_2) target).a).a.m();
    }

    @Override
    public void h(M6.a_2 error) {
        ((f_2) target).a(error);
    }

    @Override
    public void onAdDismissed() {
        ((ToolFragment) target).getViewModel().resumeAfterAd();
    }

    @Override
    public void onAdFailedToShow() {
        ((ToolFragment) target).getViewModel().hideAdLoading();
    }

    @Override
    public u0_2 l(View v, u0_2 insets) {
        i6.i initialState = (i6.i) target;
        initialState.m = insets.a();
        initialState.n = insets.b();
        initialState.o = insets.c();
        initialState.e();
        return insets;
    }

    @Override
    public int m() {
        return ((ContentInfo)target).getFlags();
    }

    @Override
    public v_2 n(C_2 request) {
        return new D3.c_2(1, ((F_2) target));
    }

    @Override
    public void o(Throwable cause) {
        S4.k_2.C.h.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", cause);
        d5.i signal = (d5.i) target;
        Pair[] array;
        array = new Pair[]{Pair.create("sgf_reason", cause.getMessage()), Pair.create("se", "query_g"), Pair.create("ad_format", M4.b_2.BANNER.name()), Pair.create("rtype", Integer.toString(6)), Pair.create("scar", "true"), Pair.create("sgi_rn", Integer.toString(signal.D.get()))};
        u2.d_2.N(signal.l, "sgf", array);
        k_2.f("Failed to initialize webview for loading SDKCore. ", cause);
        if (((Boolean) T4.s_2.e.c.a(X7_2.na)).booleanValue() && !signal.C.get() &&
                signal.D.getAndIncrement() < ((Integer) T4.s_2.e.c.a(X7_2.oa)).intValue()) {
            signal.h4();
        }
    }

    @Override
    public void onFilterChanged(String query) {
        var isActivityEditPDF = ((DetailActivity) target).active;
        if (query != null && !isActivityEditPDF) {
            ((DetailActivity) target).getViewModel().filter.textSearch = query;
            var viewModel = ((DetailActivity) target).getViewModel();
            L9.w_2.n(V_2.g(viewModel), null, new A2.g_2(viewModel, viewModel.filter, null, 2), 3);
        }
        ((DetailActivity) target).active = false;
    }

    @Override
    public boolean q(Object data, File file, x3.k_2 options) {
        InputStream stream = (InputStream) data;
        boolean success = false;
        A3.g_2 arrayPool = (A3.g_2) target;
        byte[] buffer = (byte[]) arrayPool.e(65536, byte[].class);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);

            int read;
            while ((read = stream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    // After a successful copy this closes the already closed stream a second time,
                    // which FileOutputStream allows.
                    os.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            arrayPool.j(buffer);
        }
        return success;
    }

    @Override
    public Cursor r(
            Uri uri,
            String[] projection,
            String[] selectionArgs) {
        if (((ContentProviderClient) target) == null) {
            return null;
        } else {
            try {
                return ((ContentProviderClient) target).query(
                        uri,
                        projection,
                        "query = ?",
                        selectionArgs,
                        null,
                        null
                );
            } catch (RemoteException e) {
                Log.w("FontsProvider", "Unable to query the content provider", e);
                return null;
            }
        }
    }

    @Override
    public boolean s(m_2 subMenu) {
        Window.Callback cb = ((B_2) target).l.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, subMenu);
        }
        return true;
    }

    @Override
    public X509Certificate t (
        X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        List<X509Certificate> issuers = ((LinkedHashMap<X500Principal, List<X509Certificate>>) target)
            .get(issuer);
        if (issuers == null) {
            return null;
        } else {
            Iterator<X509Certificate> iterator = issuers.iterator();

            PublicKey rootKey;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                X509Certificate rootCert = iterator.next();
                rootKey = rootCert.getPublicKey();

                try {
                    cert.verify(rootKey);
                    return rootCert;
                } catch (Exception e) {
                }
            } while(true);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                // For type 7, the string is "1" followed by one zzb() code per E0_2 constant in
                // declaration order. Missing entries are shown as UNSET, so every constant appears
                // in the output.
                StringBuilder sb = new StringBuilder("1");
                for (E0_2 purposeClass : E0_2.values()) {
                    h_2 status = (h_2) ((EnumMap) target).get(purposeClass);
                    if (status == null) {
                        status = h_2.UNSET;
                    }
                    sb.append(status.zzb());
                }
                return sb.toString();
            case 28:
                return "ContentInfoCompat{" + ((ContentInfo)target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public ContentInfo u() {
        return (ContentInfo)target;
    }

    @Override
    public int v() {
        return ((ContentInfo)target).getSource();
    }

    @Override
    public void w(M6.a_2 error) {
        synchronized (((U_2) target).e) {
            ((U_2) target).g = false;
        }
    }

    /**
     * Routes an operation to m by its code in op.a, passing op.b and op.c: 1 goes to Y, 2 to b0, 4
     * to c0 and 8 to a0. Any other code is ignored.
     */
    public void dispatchAdapterUpdate(Z0.a_2 op) {
        switch (op.a) {
            case 1:
                ((RecyclerView) target).m.Y(op.b, op.c);
                break;
            case 2:
                ((RecyclerView) target).m.b0(op.b, op.c);
                break;
            case 4:
                ((RecyclerView) target).m.c0(op.b, op.c);
                break;
            case 8:
                ((RecyclerView) target).m.a0(op.b, op.c);
                break;
        }
    }

    @Override
    public void setMuted(boolean muted) {
        ToolFragment frag = (ToolFragment) target;
        if (muted) {
            PrefsStore sharedPref = frag.sharedPref;
            if (sharedPref == null) {
                // Intrinsics.l is followed by throw null, so a missing sharedPref ends the call
                // with an exception before any state changes.
                Intrinsics.l("sharedPref");
                throw null;
            }
            UserReward data = sharedPref.getUserReward();
            Intrinsics.c(data);
            data.setCount(data.getCount() - 1);

            PrefsStore sharedPref2 = frag.sharedPref;
            if (sharedPref2 == null) {
                Intrinsics.l("sharedPref");
                throw null;
            }
            sharedPref2.setUserReward(data);
            frag.getViewModel().adPending = false;
            if (!frag.fileSelected) {
                ToolFile tool = frag.getViewModel().getToolFile();
                FileSearchFragment fragment = new FileSearchFragment();
                fragment.X(u2.d_2.a(new n9.g_2("bundle_tool_file", tool)));
                w5.d_2.b(frag, fragment, 14);
            } else {
                frag.openTool();
            }
        }
    }

    /**
     * Serializes object with a writer configured from the four fields of the W6.d_2 target. An
     * IOException is swallowed, and whatever text was written before it is returned, possibly
     * empty.
     */
    public String toJsonString(Object object) {
        StringWriter writer = new StringWriter();
        try {
            W6.d_2 config = (W6.d_2) target;
            W6.e_2 jsonWriter = new W6.e_2(writer, config.a, config.b, config.c, config.d);
            jsonWriter.h(object);
            jsonWriter.j();
            jsonWriter.b.flush();
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    @Override
    public Object zza_2() {
        return ((D3.p_2) target).b;
    }

    /**
     * General form for types whose target is passed in directly.
     */
    public TypedDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public TypedDelegate(I0_2 ignored,
            s0_2 service) {
        // Type 8 wraps the service whose logger isDebugLogging reads.
        type = 8;
        target = service;
    }

    public TypedDelegate(EnumMap statuses) {
        type = 7;
        // Copies the statuses into a new map, so later puts do not change the caller's map.
        target = new EnumMap<>(E0_2.class);
        ((EnumMap) target).putAll(statuses);
    }

    public TypedDelegate(X509Certificate[] certificates) {
        type = 14;
        // Groups certificates by subject name in insertion order. Each list starts with room for
        // one, and repeated subjects or duplicate certificates are appended, so t can try every
        // candidate for an issuer.
        target = new LinkedHashMap<>();
        for (X509Certificate certificate : certificates) {
            X500Principal subject = certificate.getSubjectX500Principal();
            List<X509Certificate> list = ((LinkedHashMap<X500Principal, List<X509Certificate>>) target).get(subject);
            if (list == null) {
                list = new ArrayList<>(1);
                ((LinkedHashMap<X500Principal, List<X509Certificate>>) target).put(subject, list);
            }
            list.add(certificate);
        }

    }

    public TypedDelegate(NetworkCache cache, Ra.a_2 ignored) {
        // Type 0 targets the cache that parseLottieStream writes to and renames in.
        type = 0;
        target = cache;
    }

    /**
     * Creates a default target for the given type: 7 gets an empty purpose map, 19 a
     * ConcurrentHashMap, 24 nothing, and every other type a new F_2(7).
     */
    public TypedDelegate(int type, byte ignored) {
        this.type = type;
        switch (type) {
            case 7:
                target = new EnumMap<>(E0_2.class);
                return;
            case 19:
                target = new ConcurrentHashMap<>(16);
                return;
            case 24:
                target = null;
                return;
            default:
                target = new F_2(7);
        }
    }

    public TypedDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 29;
        // On API 25 and later the target is s0.f_2; older versions get i with an extra argument
        // 27.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new s0.f_2(contentUri, description, linkUri);
        } else {
            target = new i(contentUri, description, linkUri, 27);
        }
    }

    public TypedDelegate(
            Context context, Uri uri) {
        type = 26;
        // The unstable client can be null when no provider matches uri; close and r both handle
        // that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(
                uri);
    }

    public TypedDelegate(ContentInfo info) {
        type = 28;
        // Rejects null at construction, so this constructor never stores a null target for the
        // ContentInfo methods.
        target = (ContentInfo)Objects.requireNonNull(info);
    }

    public TypedDelegate(int tableCount) {
        type = 18;
        // Starts one counter per table at zero, which bumpTableVersions later increments.
        target = new O9.w_2(new int[tableCount]);
    }
}
