/*
 * Holds one mutable int and one untyped object whose meaning is set by the immutable kind chosen
 * at construction, so a single class serves several unrelated roles. These roles include a
 * growable char buffer, a growable long array, one step of an HTTP interceptor chain that also
 * drives redirects and auth follow-ups, two dialog builders, a lazy media-codec list, a bitmap
 * compressor, a capped list, a varint reader, a text-hashing routine and a billing-override query.
 * Constructors put value and size into the shape a role expects. Methods cast value without
 * checking kind, so callers must only invoke the methods that match how the instance was built.
 */
package app.holder;

import F5.f0_2;

import G3.B_2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.artifex.sonui.editor.SOEditText;
import com.google.android.gms.internal.ads.BJ;
import com.google.android.gms.internal.ads.Ez;
import com.google.android.gms.internal.ads.H2_2;
import com.google.android.gms.internal.ads.M_2;
import com.google.android.gms.internal.ads.PC;
import com.google.android.gms.internal.ads.Pu;
import com.google.android.gms.internal.ads.R3_2;
import com.google.android.gms.internal.ads.Rn;
import com.google.android.gms.internal.ads.Rr;
import com.google.android.gms.internal.ads.Rs;
import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.sA;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.wF;
import com.google.android.gms.internal.ads.wo;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.okhttp.A_2;
import com.squareup.okhttp.internal.http.RequestException;
import com.squareup.okhttp.internal.http.RouteException;
import com.squareup.okhttp.x_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import p5.y_2;

import z3.C_2;

// Multi-purpose holder; what value and size mean depends on kind.
public final class TaggedHolder implements L3.a_2, r0.o_2, X4.g_2, j0_2, sA, I5.a_2, BJ, com.squareup.okhttp.p_2 {
    /**
     * Fixed for the instance's lifetime; only toString and some constructors branch on it, so it
     * does not guard the other methods.
     */
    public final int kind;
    /**
     * Depending on role this is an element count, a chain index, a compression quality, a theme
     * id, a list limit, a queue capacity or a byte tally; it is not always a length.
     */
    public int size;
    /**
     * Every method casts this to the type its role expects, so using the wrong role's method fails
     * with ClassCastException.
     */
    public Object value;

    /**
     * Leaves size at 0 and value null and ignores the marker, so the caller must assign value
     * before any method that casts it.
     */
    public TaggedHolder(char marker, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 7 with size still 0, so buildDescriptor on this instance pairs 0 with the default
     * descriptor.
     */
    public static TaggedHolder createDefault() {
        TaggedHolder holder = new TaggedHolder('\0', 7);
        holder.value = X6.d_2.DEFAULT;
        return holder;
    }

    /**
     * When config.i0 is false the message goes straight to the notifier with config.x0 and the
     * extra data. Otherwise it is wrapped in a record stamped with size as its code, the owner's
     * id and the current time, and that record is queued on the runner.
     */
    @Override
    public void a(Object obj) {
        ds owner = (ds) this.value;
        String message = (String) obj;
        int code = this.size;
        Rr config = owner.a;
        if (!config.i0) {
            st notifier = owner.c;
            Rs extra = owner.e;
            notifier.b(message, config.x0, extra, null);
            return;
        }
        qt reporter = owner.d;
        String id = owner.b.b;
        // Each bare getClass() call here only forces a NullPointerException early if the reference
        // is null; its result is unused.
        reporter.getClass();
        S4.k_2.C.k.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        R3_2 record = new R3_2(code, currentTimeMillis, id, message);
        Rn runner = reporter.a;
        runner.getClass();
        runner.a(new PC(runner, record, 25, false));
    }

    /**
     * Moves the bottom sheet to the state stored in size and always reports the view event as
     * handled.
     */
    @Override
    public boolean b(View view) {
        ((BottomSheetBehavior) this.value).B(this.size);
        return true;
    }

    /**
     * Loads the codec array on first use, passing size as the MediaCodecList kind, and caches it
     * in value so later calls and zza share one list. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public MediaCodecInfo c(int i) {
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.size).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value)[i];
    }

    @Override
    public boolean d(String str, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public boolean e() {
        return true;
    }

    /**
     * Acts only when task.i() is true: it reads the source's bytes, builds an event with size as
     * its code, fires it and returns TRUE. Otherwise it returns FALSE without touching the task's
     * result.
     */
    @Override
    public Object f(I5.m_2 task) {
        if (task.i()) {
            int code = this.size;
            wF source = (h4_2) this.value;
            Pu pu = (Pu) task.g();
            byte[] payload = ((k4_2) source.d()).b();
            pu.getClass();
            w1_2 event = new w1_2(pu, payload);
            event.b = code;
            event.a();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public boolean g(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    public X6.a_2 buildDescriptor() {
        return new X6.a_2(this.size, (X6.d_2) this.value);
    }

    /**
     * Compresses with the format in value at the quality in size; the kind 3 constructor makes
     * this JPEG at 100. The resource is released only after compression has read the bitmap,
     * because releasing it first could free the pixels being encoded.
     */
    @Override
    public C_2 i(C_2 resource, x3.k_2 options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.value, this.size, byteArrayOutputStream);
        resource.a();
        return new B_2(byteArrayOutputStream.toByteArray());
    }

    /**
     * Builds the dialog with the theme id kept in size. A custom title view takes precedence and
     * suppresses the plain title text and icon.
     */
    public F.i buildDialog() {
        F.i dialog = new F.i(((F.e_2) this.value).a, this.size);
        View view = ((F.e_2) this.value).e;
        F.h_2 controller = dialog.f;
        if (view != null) {
            controller.n = view;
        } else {
            CharSequence charSequence = ((F.e_2) this.value).d;
            if (charSequence != null) {
                controller.d = charSequence;
                TextView textView = controller.l;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = ((F.e_2) this.value).c;
            if (drawable != null) {
                controller.j = drawable;
                ImageView imageView = controller.k;
                if (imageView != null) {
                    // 0 is View.VISIBLE; the icon view is revealed only when there is a drawable
                    // to show.
                    imageView.setVisibility(0);
                    controller.k.setImageDrawable(drawable);
                }
            }
        }
        // A list section is added only when items or an adapter were supplied.
        if (((F.e_2) this.value).h != null || ((F.e_2) this.value).i != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) ((F.e_2) this.value).b.inflate(controller.r, null);
            int layout = ((F.e_2) this.value).k ? controller.s : controller.t;
            Object adapter = ((F.e_2) this.value).i;
            // A supplied adapter wins. Otherwise an adapter is made from the item array, using the
            // single-choice or plain row layout picked above and the platform text1 id.
            controller.o = adapter == null ? new F.g_2(((F.e_2) this.value).a, layout, android.R.id.text1, ((F.e_2) this.value).h, 0) : (ListAdapter) adapter;
            controller.p = ((F.e_2) this.value).l;
            if (((F.e_2) this.value).j != null) {
                listView.setOnItemClickListener(new F.d_2((F.e_2) this.value, controller));
            }
            if (((F.e_2) this.value).k) {
                // 1 is ListView's single-choice mode, matching the single-choice row layout chosen
                // above.
                listView.setChoiceMode(1);
            }
            controller.e = listView;
        }
        // Touch-outside cancel is turned on only for cancelable dialogs, so a non-cancelable one
        // keeps the framework default for that setting.
        dialog.setCancelable(((F.e_2) this.value).f);
        if (((F.e_2) this.value).f) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are always cleared; only a key listener from the builder
        // state is carried over.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = ((F.e_2) this.value).g;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    /**
     * Same assembly as buildDialog for the second dialog type, using the theme id in size. It
     * differs in that the dialog is always cancelable and an edit text can be attached.
     */
    public u.b_2 buildAlertDialog() {
        u.b_2 dialog = new u.b_2((ContextThemeWrapper) ((S1.p_2) this.value).b, this.size);
        View view = (View) ((S1.p_2) this.value).c;
        if (view != null) {
            dialog.c.e = view;
        } else {
            CharSequence charSequence = (CharSequence) ((S1.p_2) this.value).m;
            if (charSequence != null) {
                dialog.c.getClass();
            }
            Drawable drawable = (Drawable) ((S1.p_2) this.value).d;
            if (drawable != null) {
                dialog.c.getClass();
            }
        }
        if (((S1.p_2) this.value).f != null) {
            dialog.c.getClass();
        }
        if (((S1.p_2) this.value).l != null) {
            // -1 and -2 are the DialogInterface positive and negative button ids; each button is
            // added only when its label is set.
            dialog.c.c(-1, (String) ((S1.p_2) this.value).l, (DialogInterface.OnClickListener) ((S1.p_2) this.value).k);
        }
        if (((S1.p_2) this.value).h != null) {
            dialog.c.c(-2, (String) ((S1.p_2) this.value).h, (DialogInterface.OnClickListener) ((S1.p_2) this.value).g);
        }
        if (((S1.p_2) this.value).a != null) {
            if (((LayoutInflater) ((S1.p_2) this.value).e).inflate(dialog.c.i, null) != null) {
                throw new ClassCastException();
            }
            int layout = dialog.c.h;
            if (((S1.p_2) this.value).a == null) {
                new F.g_2((ContextThemeWrapper) ((S1.p_2) this.value).b, layout, android.R.id.text1, null, 1);
            }
            if (((S1.p_2) this.value).i != null) {
                throw null;
            }
        }
        SOEditText editText = (SOEditText) ((S1.p_2) this.value).n;
        if (editText != null) {
            // Stores the edit text on the controller and clears its k flag along with it.
            dialog.c.j = editText;
            dialog.c.k = false;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        z.f_2 keyListener = (z.f_2) ((S1.p_2) this.value).j;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * Grows the char array when its length is at most used + extra, so a buffer that would end up
     * exactly full is also grown. The new length is the larger of that sum and twice used.
     * Example: length 16, used 10, extra 6 gives required 16, and 16 <= 16 grows it to 20.
     */
    public void ensureCapacity(int used, int extra) {
        int required = used + extra;
        char[] chars = (char[]) this.value;
        if (chars.length <= required) {
            int doubled = used * 2;
            if (required < doubled) {
                required = doubled;
            }
            char[] grown = Arrays.copyOf(chars, required);
            C9.j_2.e(grown, "copyOf(...)");
            this.value = grown;
        }
    }

    /**
     * Copies under the same lock as replaceAssignments, so the returned read-only list is a
     * consistent view that later replacements do not change.
     */
    public synchronized List snapshot() {
        return Collections.unmodifiableList(new ArrayList((ArrayList) this.value));
    }

    /**
     * Failures are only logged under a fixed tag; nothing is retried.
     */
    @Override
    public void o(Throwable error) {
        S4.k_2.C.h.f("BufferingUrlPinger.attributionReportingManager", error);
    }

    /**
     * While size is below the client's interceptor count, this hands a new holder with index size
     * + 1 to interceptor number size, so each interceptor runs once in order. Past the last
     * interceptor it sends the request itself and loops over retries and follow-ups until it can
     * return a final response.
     */
    public com.squareup.okhttp.B_2 proceedWithFollowUps(x_2 request) throws IOException {
        x_2 currentRequest = request;
        int index = this.size;
        f0_2 call = (f0_2) this.value;
        if (index < ((com.squareup.okhttp.v_2) call.b).d.size()) {
            TaggedHolder next = new TaggedHolder(call, index + 1, request);
            return ((com.squareup.okhttp.q_2) ((com.squareup.okhttp.v_2) call.b).d.get(index)).a(next);
        }
        // A request with a body gets exactly one framing header. A known length sets
        // Content-Length and removes Transfer-Encoding, while a length of -1 sets chunked and
        // removes Content-Length.
        A_2 body = request.d;
        if (body != null) {
            B4.v_2 builder = request.a();
            com.squareup.okhttp.r_2 contentType = body.b();
            if (contentType != null) {
                builder.q("Content-Type", contentType.a);
            }
            long contentLength = body.a();
            if (contentLength != -1L) {
                builder.q("Content-Length", Long.toString(contentLength));
                builder.s("Transfer-Encoding");
            } else {
                builder.q("Transfer-Encoding", "chunked");
                builder.s("Content-Length");
            }
            currentRequest = builder.m();
        }
        call.d = new S7.l_2((com.squareup.okhttp.v_2) call.b, currentRequest, null, null, null);
        int followUpCount = 0;
        while (true) {
            // Stays true only when an exception leaves the loop, so the finally block then
            // releases the engine's allocation. Success and recovered retries clear it so the
            // connection stays in use.
            boolean releaseConnection = true;
            try {
                ((S7.l_2) call.d).h();
                ((S7.l_2) call.d).d();
                releaseConnection = false;
            } catch (RequestException e) {
                throw e.a();
            } catch (RouteException e) {
                // The engine supplies a replacement engine for a recoverable route failure. Null
                // means give up and rethrow the underlying exception.
                S7.l_2 retryEngine = ((S7.l_2) call.d).e(e);
                if (retryEngine == null) {
                    throw e.a;
                }
                releaseConnection = false;
                call.d = retryEngine;
                continue;
            } catch (IOException e) {
                // Same recovery for plain I/O errors; a null replacement rethrows the original
                // exception.
                S7.l_2 retryEngine = ((S7.l_2) call.d).f(e);
                if (retryEngine == null) {
                    throw e;
                }
                releaseConnection = false;
                call.d = retryEngine;
                continue;
            } finally {
                if (releaseConnection) {
                    ((S7.l_2) call.d).a().d(false, true, false);
                }
            }
            S7.l_2 engine = (S7.l_2) call.d;
            com.squareup.okhttp.B_2 response = engine.j;
            // After a successful send and read, the engine must hold a response; its absence is
            // treated as an illegal state.
            if (response == null) {
                throw new IllegalStateException();
            }
            x_2 engineRequest = engine.g;
            com.squareup.okhttp.v_2 client = engine.a;
            H6.u_2 allocation = engine.b;
            T7.a_2 connection;
            // The current connection is read under the allocation's lock because other code can
            // change it concurrently.
            synchronized (allocation) {
                connection = (T7.a_2) allocation.f;
            }
            com.squareup.okhttp.C_2 route;
            if (connection != null) {
                route = connection.a;
            } else {
                route = null;
            }
            Proxy proxy;
            // With no connection, or no route on it, proxy stays null.
            if (route != null) {
                proxy = route.b;
            } else {
                client.getClass();
                proxy = null;
            }
            int responseCode = engine.j.d;
            String method = engineRequest.b;
            com.squareup.okhttp.o_2 url = engineRequest.a;
            x_2 followUp = null;
            switch (responseCode) {
                // 401 asks the client's authenticator in client.l for a retried request; a null
                // result ends follow-ups.
                case 401:
                    followUp = S7.o_2.c(client.l, engine.j, proxy);
                    break;
                case 407:
                    // A 407 is only accepted when the route went through an HTTP proxy; any other
                    // proxy type raises ProtocolException.
                    if (proxy.type() != Proxy.Type.HTTP) {
                        throw new ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy");
                    }
                    followUp = S7.o_2.c(client.l, engine.j, proxy);
                    break;
                case 307:
                case 308:
                    // these codes only redirect GET and HEAD
                    if (!method.equals("GET") && !method.equals("HEAD")) {
                        break;
                    }
                    // fall through
                case 300:
                case 301:
                case 302:
                case 303:
                    // Redirects are followed only when client.p is set and the response carries a
                    // Location header that resolves against the current URL.
                    if (client.p) {
                        String location = engine.j.d("Location");
                        if (location != null) {
                            url.getClass();
                            com.squareup.okhttp.n urlBuilder = new com.squareup.okhttp.n();
                            com.squareup.okhttp.o_2 redirectUrl;
                            if (urlBuilder.c(url, location) == com.squareup.okhttp.m_2.SUCCESS) {
                                redirectUrl = urlBuilder.a();
                            } else {
                                redirectUrl = null;
                            }
                            // The redirect must keep the original URL's a field unless client.o
                            // allows changing it; otherwise no follow-up is made.
                            if (redirectUrl != null && (redirectUrl.a.equals(url.a) || client.o)) {
                                B4.v_2 redirectBuilder = engineRequest.a();
                                // When u5.a_2.r(method) holds, the follow-up drops its body. It
                                // becomes GET except for PROPFIND, which keeps its method, and the
                                // body headers are stripped to match.
                                if (u5.a_2.r(method)) {
                                    if (!method.equals("PROPFIND")) {
                                        redirectBuilder.r("GET", null);
                                    } else {
                                        redirectBuilder.r(method, null);
                                    }
                                    redirectBuilder.s("Transfer-Encoding");
                                    redirectBuilder.s("Content-Length");
                                    redirectBuilder.s("Content-Type");
                                }
                                // Authorization is removed whenever engine.g rejects the new URL;
                                // the same check decides below whether the connection allocation
                                // is reused.
                                if (!engine.g(redirectUrl)) {
                                    redirectBuilder.s("Authorization");
                                }
                                redirectBuilder.b = redirectUrl;
                                followUp = redirectBuilder.m();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // No follow-up means this response is final: the allocation is released before
            // returning it.
            if (followUp == null) {
                ((S7.l_2) call.d).b.d(false, true, false);
                return response;
            }
            H6.u_2 followUpAllocation = ((S7.l_2) call.d).a();
            // The count is raised before the check, so 20 follow-ups are allowed and the 21st
            // throws after releasing the allocation.
            if (++followUpCount > 20) {
                followUpAllocation.d(false, true, false);
                throw new ProtocolException(com.google.android.gms.internal.ads.d_2.l(followUpCount, "Too many follow-up requests: "));
            }
            // If the new URL fails engine.g, the old allocation is released and null is passed, so
            // the next engine obtains its own.
            if (!((S7.l_2) call.d).g(followUp.a)) {
                followUpAllocation.d(false, true, false);
                followUpAllocation = null;
            }
            // The prior response is passed into the new engine along with the follow-up request.
            call.d = new S7.l_2((com.squareup.okhttp.v_2) call.b, followUp, followUpAllocation, null, response);
        }
    }

    /**
     * Returns the char array to a shared pool only if the pool's total length stays below ba.a_2.a
     * afterwards; otherwise the array is simply dropped. value still points to the same array, so
     * this holder should not write to it after the call.
     */
    public void recycleBuffer() {
        androidx.datastore.preferences.protobuf.j_2 pool = ba.b_2.c;
        char[] buffer = (char[]) this.value;
        pool.getClass();
        C9.j_2.f(buffer, "array");
        synchronized (pool) {
            int pooledSize = pool.a;
            if (buffer.length + pooledSize < ba.a_2.a) {
                pool.a = pooledSize + buffer.length;
                ((o9.g_2) pool.b).addLast(buffer);
            }
        }
    }

    /**
     * Always clears the list first, then keeps at most size entries, which is 128 with the default
     * constructor. Example: size 128 and 130 entries logs "Ignored 2" and keeps the first 128. The
     * return is addAll's result, so an empty list yields false.
     */
    public synchronized boolean replaceAssignments(List list) {
        ((ArrayList) this.value).clear();
        if (list.size() <= this.size) {
            return ((ArrayList) this.value).addAll(list);
        }
        Log.w("FirebaseCrashlytics", "Ignored " + (list.size() - this.size) + " entries when adding rollout assignments. Maximum allowable: " + this.size, null);
        return ((ArrayList) this.value).addAll(list.subList(0, this.size));
    }

    /**
     * Writes a "params" object that starts with "firstline": {"code": size}; X4.h_2.d then writes
     * the map into that same params object before it closes.
     */
    @Override
    public void s(JsonWriter jsonWriter) throws IOException {
        int code = this.size;
        Map map = (Map) this.value;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(code);
        jsonWriter.endObject();
        X4.h_2.d(jsonWriter, map);
        jsonWriter.endObject();
    }

    /**
     * Empty text changes nothing. Otherwise capacity is ensured first, the characters are copied
     * at the current end, and size advances by the text length.
     */
    public void appendText(String text) {
        C9.j_2.f(text, "text");
        int length = text.length();
        if (length != 0) {
            ensureCapacity(this.size, length);
            char[] chars = (char[]) this.value;
            int start = this.size;
            int end = length + start;
            text.getChars(0, text.length(), chars, start);
            this.size = end;
        }
    }

    /**
     * Kind 8 renders the first size chars of the buffer. Kind 10 renders the major brand from size
     * and each compatible brand from the Ez array, and all other kinds use Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return new String((char[]) this.value, 0, this.size);
            case 10: {
                Ez ez = (Ez) this.value;
                ArrayList arrayList = new ArrayList(ez.b);
                for (int i = 0; i < ez.b; i++) {
                    // Checks i against the Ez element count before the array access.
                    ju.O(i, ez.b);
                    arrayList.add(Yp.x(ez.a[i]));
                }
                String major = Yp.x(this.size);
                String compatible = arrayList.toString();
                // Presizes the builder from the major brand's length plus fixed text and the
                // compatible list's length.
                int capacity = D0.a_2.f(major.length() + 37, compatible, 1);
                return new StringBuilder(capacity).append("UnsupportedBrands{major=").append(major).append(", compatible=")
                        .append(compatible).append("}").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Lowercases every entry and joins them with newlines, then splits again, so an entry
     * containing newlines becomes several lines. If every line is empty, split drops the trailing
     * empty strings, yields no elements and the method returns an empty string.
     */
    public String computeBase64Hashes(ArrayList list) {
        String str = "";
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sb.append(((String) it.next()).toLowerCase(Locale.US));
            sb.append('\n');
        }
        String[] split = sb.toString().split("\n");
        if (split.length == 0) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
        int capacity = this.size;
        // size bounds how many hashes si.q keeps in the queue; the H2_2 comparator decides the
        // ordering.
        PriorityQueue priorityQueue = new PriorityQueue(capacity, new H2_2(3));
        for (String line : split) {
            String[] words = me.r(line, false);
            if (words.length != 0) {
                // A line with fewer than six words is hashed as a single shingle.
                if (words.length < 6) {
                    si.q(capacity, si.K(words.length, words), si.y(words, 0, words.length), words.length, priorityQueue);
                } else {
                    long hash = si.K(6, words);
                    si.q(capacity, hash, si.y(words, 0, 6), 6, priorityQueue);
                    // rolling hash over each window of six words
                    for (int i = 1; i < words.length - 5; i++) {
                        int dropped = me.a(words[i - 1]);
                        int added = me.a(words[i + 5]);
                        String shingle = si.y(words, i, 6);
                        long power = si.C(16785407L, 5);
                        // Takes the dropped word's term out of the hash and multiplies by the
                        // base, keeping everything reduced by the same modulus. The next line adds
                        // the new word's term, updating the hash in constant time instead of
                        // rehashing six words.
                        long rolled = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L
                                * 16785407L % 1073807359L;
                        hash = ((added + 2147483647L) % 1073807359L + rolled) % 1073807359L;
                        si.q(capacity, hash, shingle, words.length, priorityQueue);
                    }
                }
            }
        }
        // A PriorityQueue iterator returns the heap's internal order, not sorted order; the first
        // write error stops the loop.
        Iterator it2 = priorityQueue.iterator();
        while (it2.hasNext()) {
            i6_2 entry = (i6_2) it2.next();
            try {
                base64OutputStream.write(((h6_2) this.value).E1(entry.b));
            } catch (IOException e) {
                X4.k_2.f("Error while writing hash to byteStream", e);
                break;
            }
        }
        try {
            // The Base64 stream must be closed before the bytes are read, because closing flushes
            // its final encoded characters.
            base64OutputStream.close();
        } catch (IOException e) {
            X4.k_2.f("HashManager: Unable to convert to Base64.", e);
        }
        try {
            byteArrayOutputStream.close();
            str = byteArrayOutputStream.toString();
        } catch (IOException e) {
            X4.k_2.f("HashManager: Unable to convert to Base64.", e);
        }
        return str;
    }

    /**
     * Doubles the array when it is full, then stores the element and bumps size. Example: capacity
     * 4 holding 4 grows to 8.
     */
    public void appendLong(long element) {
        int count = this.size;
        long[] longs = (long[]) this.value;
        if (count == longs.length) {
            this.value = Arrays.copyOf(longs, count + count);
        }
        ((long[]) this.value)[this.size] = element;
        this.size++;
    }

    /**
     * Sends the package name and an operation name to the billing service as a one-way call. Codes
     * outside 2 to 7 map to QUERY_SKU_DETAILS_ASYNC.
     */
    public void checkBillingOverride(l2_2 completer) {
        r_2 billingClient = (r_2) this.value;
        int operation = this.size;
        try {
            if (billingClient.B == null) {
                throw null;
            }
            com.google.android.gms.internal.play_billing.h_2 service = billingClient.B;
            String packageName = billingClient.z.getPackageName();
            String operationName;
            switch (operation) {
                case 2:
                    operationName = "LAUNCH_BILLING_FLOW";
                    break;
                case 3:
                    operationName = "ACKNOWLEDGE_PURCHASE";
                    break;
                case 4:
                    operationName = "CONSUME_ASYNC";
                    break;
                case 5:
                    operationName = "IS_FEATURE_SUPPORTED";
                    break;
                case 6:
                    operationName = "START_CONNECTION";
                    break;
                case 7:
                    operationName = "QUERY_PRODUCT_DETAILS_ASYNC";
                    break;
                default:
                    operationName = "QUERY_SKU_DETAILS_ASYNC";
                    break;
            }
            p_2 callback = new p_2(completer);
            A5.a_2 binderProxy = (com.google.android.gms.internal.play_billing.f_2) service;
            Parcel parcel = binderProxy.p2();
            parcel.writeString(packageName);
            parcel.writeString(operationName);
            int ignored = com.google.android.gms.internal.play_billing.e_2.a;
            // The callback binder carries the result back to completer; this method does not wait
            // for it.
            parcel.writeStrongBinder(callback);
            try {
                binderProxy.b.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                parcel.recycle();
            }
        } catch (Exception e) {
            billingClient.F(107, 28, w_2.s);
            o0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            Integer result = 0;
            completer.d = true;
            n2_2 future = completer.b;
            if (future != null) {
                m2_2 state = future.b;
                state.getClass();
                if (k2_2.f.x(state, null, result)) {
                    k2_2.d(state);
                    completer.a = null;
                    completer.b = null;
                    completer.c = null;
                }
            }
        }
    }

    /**
     * Reads a length-prefixed integer. The count of leading zero bits in the first byte gives the
     * number of extra bytes, and that marker bit is cleared from the value. Example: first byte
     * 0x41 stops at mask 0x40, giving 1 extra byte and a starting value of 1. A first byte of 0
     * returns Long.MIN_VALUE, and size accumulates all bytes consumed.
     */
    public long readVarint(M_2 input) throws IOException {
        wo scratch = (wo) this.value;
        input.q(scratch.a, 0, 1, false);
        int first = scratch.a[0] & 255;
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        int extraBytes = 0;
        int mask = 128;
        while ((first & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int result = first & ~mask;
        // The scratch array from the kind 9 constructor holds 8 bytes, which fits one lead byte
        // plus up to 7 extra.
        input.q(scratch.a, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            result = (result << 8) + (scratch.a[i + 1] & 255);
        }
        this.size += extraBytes + 1;
        return (long) result;
    }

    /**
     * Grows to the larger of double the capacity and the needed length. Example: capacity 4 with 3
     * used plus 6 new needs 9, so the array grows to max(8, 9) = 9.
     */
    public void appendLongs(long[] elements) {
        int length = this.size + elements.length;
        long[] longs = (long[]) this.value;
        int capacity = longs.length;
        if (length > capacity) {
            this.value = Arrays.copyOf(longs, Math.max(capacity + capacity, length));
        }
        System.arraycopy(elements, 0, (long[]) this.value, this.size, elements.length);
        this.size = length;
    }

    public long getLong(int index) {
        // Bounds are checked against the used count, not the array capacity, so spare slots are
        // never returned.
        if (index < 0 || index >= this.size) {
            int count = this.size;
            int capacity = String.valueOf(index).length() + 24 + String.valueOf(count).length();
            String message = com.google.android.gms.internal.ads.d_2.k(index, count, "Invalid index ", ", size is ",
                    new StringBuilder(capacity));
            throw new IndexOutOfBoundsException(message);
        }
        return ((long[]) this.value)[index];
    }

    /**
     * Shares the lazily loaded codec array with c, so whichever runs first triggers the single
     * load.
     */
    @Override
    public int zza() {
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.size).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value).length;
    }

    /**
     * Sets the same fields as the next constructor, only with the parameters in a different order.
     */
    public TaggedHolder(int size, Object value, int kind) {
        this.kind = kind;
        this.size = size;
        this.value = value;
    }

    public TaggedHolder(Object value, int size, int kind) {
        this.kind = kind;
        this.value = value;
        this.size = size;
    }

    public TaggedHolder(boolean first, boolean second, boolean third) {
        this.kind = 16;
        // Kind 16 records a 1 when any flag is set and 0 only when all three are false.
        this.size = !first && !second && !third ? 0 : 1;
    }

    /**
     * Kind 12 allocates a long array with capacity size and leaves the count at 0. Any other kind
     * stores an h6_2 and keeps size as the hash queue capacity for computeBase64Hashes.
     */
    public TaggedHolder(int size, int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.value = new long[size];
                return;
            default:
                this.value = new h6_2(2);
                this.size = size;
                return;
        }
    }

    public TaggedHolder(m5.b_2 source, int size) {
        this.kind = 21;
        // The source is passed to y_2.h before it is stored.
        y_2.h(source);
        this.value = source;
        this.size = size;
    }

    /**
     * The brand array is copied so later changes by the caller do not show up in toString. A null
     * array uses the shared Ez.c.
     */
    public TaggedHolder(int[] brands, int size) {
        this.kind = 10;
        this.size = size;
        Ez ez;
        if (brands != null) {
            int[] copy = Arrays.copyOf(brands, brands.length);
            ez = new Ez(copy, copy.length);
        } else {
            ez = Ez.c;
        }
        this.value = ez;
    }

    /**
     * Sets up the default state for several roles. Kind 3 sets JPEG at quality 100 for i, kind 9
     * sets the 8-byte scratch for readVarint, and kind 19 sets a one-element list holding null.
     * Every other kind gets an empty list capped at 128 for replaceAssignments.
     */
    public TaggedHolder(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.value = Bitmap.CompressFormat.JPEG;
                this.size = 100;
                return;
            case 9:
                this.value = new wo(8);
                return;
            case 19:
                this.size = 1;
                this.value = Collections.singletonList(null);
                return;
            default:
                this.value = new ArrayList();
                this.size = 128;
                return;
        }
    }

    /**
     * Kind 17 chain step; size is the index of the next interceptor that proceedWithFollowUps will
     * invoke.
     */
    public TaggedHolder(f0_2 call, int index, x_2 request) {
        this.kind = 17;
        this.value = call;
        this.size = index;
    }

    /**
     * The theme id is resolved from 0, and the context wrapper resolves it once more. The resolved
     * id is kept in size because the build methods pass it to the dialog constructor.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 22: {
                int theme = u.b_2.d(context, 0);
                this.value = new S1.p_2(new ContextThemeWrapper(context, u.b_2.d(context, theme)));
                this.size = theme;
                return;
            }
            default: {
                int theme = F.i.e(context, 0);
                this.value = new F.e_2(new ContextThemeWrapper(context, F.i.e(context, theme)));
                this.size = theme;
                return;
            }
        }
    }

    /**
     * Kind 19 wrapping the given list directly, so changes to the list show through this holder.
     */
    public TaggedHolder(ArrayList arrayList) {
        this.kind = 19;
        this.size = 0;
        this.value = arrayList;
    }
}
