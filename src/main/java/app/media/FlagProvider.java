/*
 * Bundles many unrelated callback implementations into one class whose instances differ only in
 * their index. Eighteen shared instances are built once in the static block with indices 0 to 17,
 * and zza_2 uses that index to choose which value to return. Every other method ignores the index
 * and behaves the same for all instances. The media methods wrap a ByteBuffer as a data source,
 * the GIF method writes a buffer to a file, and the policy methods build a fixed one-hour settings
 * object.
 */
package app.media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.z3_2;

import F5.A_2;
import F5.E_2;
import F5.w_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

public final class FlagProvider
   implements w_2,
      G3.F_2,
      I5.f_2,
      x3.n,
      L.x_2,
      M3.f_2,
      P6.e_2,
      Q0.a_2,
      Q6.a_2 {
   public static final FlagProvider defaultLongFlag,
      intFlagX,
      stringFlagY,
      stringFlagD,
      stringFlagB0,
      intFlagW,
      intFlagV,
      intFlagB,
      intFlagI0,
      boolFlagJ4,
      boolFlagL4,
      boolFlagD4,
      boolFlagN3A,
      boolFlagN3B,
      boolFlagJ3,
      boolFlagT3,
      boolFlagB3,
      boolFlagC4;
   public static FlagProvider current;

   // Settings that expire one hour from now.
   public static P6.c_2 createPolicy(A_2 provider) {
      // The provider argument is ignored; every call builds new session and flag objects and
      // stamps a fresh expiry.
      P6.b_2 session = new P6.b_2(8, 0);
      M4.u_2 flags = new M4.u_2(true, false, false);
      // 3600000 ms is 60 × 60 × 1000, so a call at t ms expires at t + 3600000.
      long expiresAt = System.currentTimeMillis() + 3600000L;
      return new P6.c_2(expiresAt, session, flags, 10.0, 1.2, 60);
   }

   @Override
   public void a(androidx.fragment.app.y_2 fragment) {
   }

   @Override
   public void b(MediaExtractor mediaExtractor, Object obj) throws IOException {
      // b and c wrap the buffer the same way; any object that is not a ByteBuffer fails this cast
      // with ClassCastException.
      ByteBuffer byteBuffer = (ByteBuffer)obj;
      mediaExtractor.setDataSource(new G3.E_2(byteBuffer));
   }

   @Override
   public void c(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
      ByteBuffer byteBuffer = (ByteBuffer)obj;
      mediaMetadataRetriever.setDataSource(new G3.E_2(byteBuffer));
   }

   @Override
   public CharSequence e(Preference preference) {
      EditTextPreference textPreference = (EditTextPreference)preference;
      if (TextUtils.isEmpty(textPreference.getText())) {
         return textPreference.a.getString(2131952022);
      }
      return textPreference.getText();
   }

   @Override
   public P6.c_2 f(A_2 a, JSONObject jSONObject) {
      // The JSON payload is ignored, so every response yields the same policy with a new one-hour
      // expiry.
      return createPolicy(a);
   }

   // Keeps the first and last 512 frames of traces longer than 1024 frames.
   @Override
   public StackTraceElement[] g(StackTraceElement[] elements) {
      // Traces of 1024 or fewer frames come back as the same array, not a copy; with 1500 frames
      // the result holds indices 0–511, then 988–1499, dropping the 476 in between.
      if (elements.length <= 1024) {
         return elements;
      } else {
         StackTraceElement[] stackTraceElements = new StackTraceElement[1024];
         System.arraycopy(elements, 0, stackTraceElements, 0, 512);
         System.arraycopy(elements, elements.length - 512, stackTraceElements, 512, 512);
         return stackTraceElements;
      }
   }

   @Override
   public x3.c_2 i(x3.k_2 options) {
      // The options are ignored, so the answer is always SOURCE.
      return x3.c_2.SOURCE;
   }

   @Override
   public boolean q(Object obj, File file, x3.k_2 options) {
      z3.C_2 resource = (z3.C_2)obj;
      K3.b_2 drawable = (K3.b_2)resource.get();

      try {
         // asReadOnlyBuffer gives a view with its own position, so writing the file leaves the
         // drawable buffer's position and contents unchanged for later reads.
         T3.b_2.d(((K3.g_2)drawable.a.b).a.d.asReadOnlyBuffer(), file);
         return true;
      } catch (IOException e) {
         // Level 5 is Log.WARN; the failure is logged only when that tag is loggable at warn
         // level, and in every case the method reports false rather than throwing.
         if (Log.isLoggable("GifEncoder", 5)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
         }

         return false;
      }
   }

   @Override
   public I5.m_2 r(Object obj) {
      Void ignored = (Void)obj;
      // The Void argument is unused; every call returns the result of I1.f_2.p for Boolean.TRUE.
      return I1.f_2.p(Boolean.TRUE);
   }

   @Override
   public void d(L.m_2 menu, boolean allMenusAreClosing) {
   }

   @Override
   public boolean s(L.m_2 menu) {
      // The menu callbacks d and s do nothing, and s always answers false.
      return false;
   }

   // Returns the flag value selected by this instance's index.
   @Override
   public Object zza_2() {
      // Indices 0 to 16 pick a case, while 17 and any other value fall to default. Cases 1 and 5–8
      // narrow a Long with a cast that keeps only the low 32 bits, so 4294967297 becomes 1.
      switch (this.index) {
         case 0:
            List defaults = E_2.a;
            Y2_2.b.get();
            Long value = (Long)a3_2.d0.b();
            // getClass on null throws NullPointerException, so cases 0 and 9–15 fail fast on a
            // missing value instead of returning null, while cases 2–4 return a null String
            // unchanged.
            value.getClass();
            return value;
         case 1:
            defaults = E_2.a;
            Y2_2.b.get();
            return (int)((Long)a3_2.x.b()).longValue();
         case 2:
            defaults = E_2.a;
            Y2_2.b.get();
            return (String)a3_2.Y.b();
         case 3:
            defaults = E_2.a;
            Y2_2.b.get();
            return (String)a3_2.D.b();
         case 4:
            defaults = E_2.a;
            Y2_2.b.get();
            return (String)a3_2.b0.b();
         case 5:
            defaults = E_2.a;
            Y2_2.b.get();
            return (int)((Long)a3_2.W.b()).longValue();
         case 6:
            defaults = E_2.a;
            Y2_2.b.get();
            return (int)((Long)a3_2.v.b()).longValue();
         case 7:
            defaults = E_2.a;
            Y2_2.b.get();
            return (int)((Long)a3_2.B.b()).longValue();
         case 8:
            defaults = E_2.a;
            Y2_2.b.get();
            return (int)((Long)a3_2.i0.b()).longValue();
         case 9:
            defaults = E_2.a;
            Object holder = (k4_2)j4_2.b.a.a;
            Boolean enabled = (Boolean)l4_2.a.b();
            enabled.getClass();
            return enabled;
         case 10:
            defaults = E_2.a;
            holder = (o3_2)n3.b.a.a;
            enabled = (Boolean)p3_2.a.b();
            enabled.getClass();
            return enabled;
         case 11:
            defaults = E_2.a;
            holder = (e4_2)d4_2.b.a.a;
            enabled = (Boolean)f4_2.a.b();
            enabled.getClass();
            return enabled;
         case 12:
            defaults = E_2.a;
            L3_2.b.get();
            enabled = (Boolean)N3.a.b();
            enabled.getClass();
            return enabled;
         case 13:
            defaults = E_2.a;
            L3_2.b.get();
            enabled = (Boolean)N3.b.b();
            enabled.getClass();
            return enabled;
         case 14:
            defaults = E_2.a;
            holder = (i3_2)h3_2.b.a.a;
            enabled = (Boolean)j3_2.a.b();
            enabled.getClass();
            return enabled;
         case 15:
            defaults = E_2.a;
            holder = (S3_2)R3_2.b.a.a;
            enabled = (Boolean)T3_2.a.b();
            enabled.getClass();
            return enabled;
         case 16:
            holder = (A3_2)z3_2.b.a.a;
            enabled = (Boolean)B3_2.a.b();
            // new Boolean unboxes enabled first, so a null value throws here too; these branches
            // return a fresh Boolean object rather than the one read.
            return new Boolean(enabled);
         default:
            holder = (b4_2)a4_2.b.a.a;
            enabled = (Boolean)c4_2.a.b();
            return new Boolean(enabled);
      }
   }

   public FlagProvider(int index) {
      // index is fixed at construction and is the only per-instance state.
      this.index = index;
   }

   static {
      // These indices must stay in step with the zza_2 cases; each field's name records the value
      // type its case returns.
      defaultLongFlag = new FlagProvider(0);
      intFlagX = new FlagProvider(1);
      stringFlagY = new FlagProvider(2);
      stringFlagD = new FlagProvider(3);
      stringFlagB0 = new FlagProvider(4);
      intFlagW = new FlagProvider(5);
      intFlagV = new FlagProvider(6);
      intFlagB = new FlagProvider(7);
      intFlagI0 = new FlagProvider(8);
      boolFlagJ4 = new FlagProvider(9);
      boolFlagL4 = new FlagProvider(10);
      boolFlagD4 = new FlagProvider(11);
      boolFlagN3A = new FlagProvider(12);
      boolFlagN3B = new FlagProvider(13);
      boolFlagJ3 = new FlagProvider(14);
      boolFlagT3 = new FlagProvider(15);
      boolFlagB3 = new FlagProvider(16);
      boolFlagC4 = new FlagProvider(17);
   }

   public final int index;
}
