/*
 * Tracks time spent on one screen or stream and turns it into engagement reports or seek results,
 * depending on which constructor filled the fields. The untyped source and session fields are cast
 * to different types by different methods, so each method works only on an instance built for it.
 * startTime and lastTime carry timing between calls, and recordEngagement moves both forward after
 * each accepted report.
 */
package app.media;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.ju;

import F5.A1_2;
import F5.E_2;
import F5.U1_2;
import F5.W0_2;
import F5.W_2;
import F5.e0_2;
import F5.g0;
import F5.i1_2;
import F5.s0_2;
import F5.y1_2;

public final class EngagementStream implements com.google.android.gms.internal.ads.V1_2 {
   public Object source;
   public Object session;
   public long startTime;
   public long lastTime;

   public EngagementStream() {
   }

   public EngagementStream(long startTime) {
      ju.L(this.source == null);
      this.startTime = startTime;
      // lastTime starts 65536 past startTime, so startTime 1000 gives lastTime 66536.
      this.lastTime = startTime + 65536L;
   }

   public EngagementStream(String value, byte[] data, long time, long index) {
      this.source = value;
      this.session = data;
      this.startTime = time;
      this.lastTime = index;
   }

   @Override
   public void b(long time) {
      long[] ts = (long[]) ((fk) session).b;
      // lastTime becomes the entry of the session's long array at the position Yp.p picks for
      // time.
      lastTime = ts[Yp.p(ts, time, true)];
   }

   @Override
   public com.google.android.gms.internal.ads.f0_2 e() {
      ju.L(this.startTime != -1L);
      return new com.google.android.gms.internal.ads.W_2((com.google.android.gms.internal.ads.X_2)source,
         this.startTime,
         0
      );
   }

   @Override
   public long j(com.google.android.gms.internal.ads.S_2 input) {
      if (lastTime >= 0L) {
         long j = this.lastTime;
         // Clearing lastTime makes the result one-shot: with lastTime 10 the first call returns
         // -12, and every later call returns -1 until lastTime is set again.
         this.lastTime = -1L;
         return -(j + 2L);
      } else {
         return -1L;
      }
   }

   public boolean recordEngagement(boolean force, boolean silent, long time) {
      A1_2 service = (A1_2)this.session;
      service.E();
      service.F();
      s0_2 host = (s0_2)service.b;
      if (host.d()) {
         g0 store = host.e;
         s0_2.j(store);
         e0_2 timestamp = store.q;
         host.k.getClass();
         timestamp.b(System.currentTimeMillis());
      }

      long timeDiff = time - this.startTime;
      // Unless forced, exposures under 1000 ms are logged and dropped, with startTime and lastTime
      // left unchanged.
      if (!force && timeDiff < 1000L) {
         W_2 logger = host.f;
         s0_2.l(logger);
         logger.o.g(timeDiff, "Screen exposed for less than 1000 ms. Event not sent. time");
         return false;
      } else {
         if (!silent) {
            // When not silent, the reported duration runs from lastTime, not startTime: with
            // startTime 5000, lastTime 4000 and time 7000, the 1000 ms check sees 2000 but _et is
            // 3000.
            timeDiff = time - this.lastTime;
            this.lastTime = time;
         }

         W_2 logger = host.f;
         s0_2.l(logger);
         logger.o.g(timeDiff, "Recording user engagement, ms");
         Bundle b = new Bundle();
         b.putLong("_et", timeDiff);
         boolean flag = !host.d.S();
         i1_2 screenService = host.l;
         s0_2.k(screenService);
         U1_2.v0(screenService.K(flag), b, true);
         if (!silent) {
            W0_2 eventLogger = host.m;
            s0_2.k(eventLogger);
            eventLogger.L("auto", b, "_e");
         }

         // Resetting startTime makes the next call measure from this report.
         this.startTime = time;
         y1_2 scheduler = (y1_2)this.source;
         scheduler.c();
         scheduler.b((Long)E_2.r0.a(null));
         return true;
      }
   }
}
