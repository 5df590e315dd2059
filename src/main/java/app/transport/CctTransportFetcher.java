/*
 * Serves several unrelated callers through one shared delegate. Each method casts delegate to the
 * type it needs, so an instance works only for the calls that match the object it was built with;
 * any other call throws ClassCastException. The main path sends a transport request as a gzipped
 * JSON POST and maps the HTTP outcome to a d2_2 holding a status code, an optional redirect URL
 * and a delay in milliseconds. The other paths finish a consent flow on a splash activity, forward
 * a failed request's result to a listener, pass IME-committed content to an edit text, and wrap a
 * config source in an async result.
 */
package app.transport;

import payload.TransportPayload;
import payload.JsonPayloadReader;

import tasks.AsyncResult;
import tasks.TransportClient;

import adrequest.RequestFailureListener;

import consentflow.ConsentRequest;

import jsonwriter.EncoderConfig;
import jsonwriter.JsonPayloadWriter;

import app.net.TypedDelegate;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import content.ContentInfoBuilder;

import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity;
import com.google.android.gms.internal.ads.H7_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import inputcontent.InputConnectionHelper;
import inputcontent.ContentBuilder;
import inputcontent.ContentInfoCompatBuilder;

import ime.InputContentHandle;

import dispatch.TransportRequest;
import backend.TransportBackendConfig;
import config.ConfigSource;
import config.ConfigKey;
import util.ViewUtils;
import consent.ConsentError;
import rewarded.RewardedAdCallback;

public final class CctTransportFetcher implements TransportClient, RequestFailureListener {

    /**
     * The object every method casts to its own type; it is final and never reassigned.
     */
    public final Object delegate;

    public CctTransportFetcher(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a d2_2 for most outcomes, including HTTP errors. Failures outside the body write,
     * such as opening the URL, reading the status line or reading the response, leave the method
     * as IOException.
     */
    public d2_2 sendRequest(TransportRequest transportRequest) throws IOException {
        TransportBackendConfig config = (TransportBackendConfig) delegate;
        URL url = (URL) transportRequest.url;
        String tag = "CctTransportBackend";
        String logTag = c2_2.v(tag);
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", url));
        }
        // openConnection does not connect yet. The connection opens in getOutputStream inside the
        // try below, so connect failures are caught there.
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend
        // config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(config.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically. Instead 301, 302 and 307 are returned together
        // with their Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The body sent is always gzipped, and the response is unzipped below only when its own
        // Content-Encoding says gzip.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) transportRequest.apiKey;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Write the gzipped JSON body; connection and encoding failures map to 500 and 400.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            TypedDelegate encoder = config.encoder;
            TransportPayload payload = (TransportPayload) transportRequest.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig encoderConfig = (EncoderConfig) encoder.delegate;
            JsonPayloadWriter jsonPayloadWriter = new JsonPayloadWriter(bufferedWriter, encoderConfig.objectEncoders,
                    encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            jsonPayloadWriter.encode(payload);
            jsonPayloadWriter.finish();
            // The JSON goes through a buffer into gzip and then the socket. Flushing the buffer
            // here, before try-with-resources closes the gzip stream, writes all JSON bytes before
            // the gzip trailer.
            jsonPayloadWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            c2_2.s(tag, "Couldn't open connection, returning with 500", e);
            return new d2_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            c2_2.s(tag, "Couldn't encode request, returning with 400", e);
            return new d2_2(400, null, 0L);
        }

        // Reading the status is outside the try, so a failure here propagates as IOException
        // rather than becoming 500 or 400.
        int responseCode = httpURLConnection.getResponseCode();
        Integer codeInt = responseCode;
        String statusTag = c2_2.v(tag);
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", codeInt));
        }
        String headerField = httpURLConnection.getHeaderField("Content-Type");
        c2_2.r(headerField, tag, "Content-Type: %s");
        String headerField2 = httpURLConnection.getHeaderField("Content-Encoding");
        c2_2.r(headerField2, tag, "Content-Encoding: %s");
        // A 307 whose Location names another URL yields d2_2(307, that URL, 0). An invalid
        // Location makes new URL throw MalformedURLException, which is an IOException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField3 = httpURLConnection.getHeaderField("Location");
            return new d2_2(responseCode, new URL(headerField3), 0L);
        }
        // Any other non-200 code, such as 404 or 503, is returned unchanged with no URL and zero
        // delay, and the body is never read.
        if (responseCode != 200) {
            return new d2_2(responseCode, null, 0L);
        }
        // The header is checked again so that only a gzip-encoded body is unzipped; otherwise the
        // raw stream is parsed. Both streams close when the block exits.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // Only the delay field of the parsed response is kept.
            long delayMillis = JsonPayloadReader.read(new BufferedReader(new InputStreamReader(inputStream2))).delayMillis;
            return new d2_2(responseCode, null, delayMillis);
        }
    }

    /**
     * Runs with or without an error. consentShown is set first, an error is only logged, and ads
     * are initialized only if the consent info now allows ad requests. Navigation is scheduled in
     * every case.
     */
    public void onConsentGatheringComplete(ConsentError consentError) {
        SplashMainActivity activity = (SplashMainActivity) delegate;
        activity.consentShown = true;
        if (consentError != null) {
            Log.w("consentError", consentError.errorCode + ": " + consentError.message);
        }
        if (activity.getConsentManager().consentInfo.canRequestAds()) {
            activity.getConsentManager().initAds(activity);
        }
        // Posting with zero delay still defers navigation until the current main-thread message
        // finishes, instead of running it inline; the handler is stored on the activity.
        Handler handler = new Handler(Looper.getMainLooper());
        activity.handler = handler;
        handler.postDelayed(activity.navigateRunnable, 0L);
    }

    /**
     * The request is marked handled before the result is passed on, so the flag is already set
     * when attachAd runs.
     */
    @Override
    public void onRequestFailed(H7_2 result) {
        ConsentRequest consentRequest = (ConsentRequest) delegate;
        consentRequest.handled = true;
        ((RewardedAdCallback) consentRequest.listener).attachAd(result);
    }

    /**
     * Returns true only when InputConnectionHelper.receiveContent returns null. On API 25 and
     * above with the lowest flag bit set, permission is requested first, and a failure there
     * returns false without inserting anything.
     */
    public boolean commitContentFromIme(TypedDelegate inputContent, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) delegate;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentHandle) inputContent.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((InputContentHandle) inputContent.delegate).unwrap();
            // The caller's bundle is copied rather than changed, or created if absent, before the
            // content info is stored under the extras key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        InputContentHandle b = (InputContentHandle) inputContent.delegate;
        ClipData clip = new ClipData(b.getDescription(), new ClipData.Item(b.getContentUri()));
        ContentBuilder builder;
        // API 31 and later use ContentInfoBuilder. Older versions fill the compat builder's fields
        // directly, and both receive source 2, the same link URI and the same extras.
        if (sdkInt >= 31) {
            builder = new ContentInfoBuilder(clip, 2);
        } else {
            ContentInfoCompatBuilder compatBuilder = new ContentInfoCompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(b.getLinkUri());
        // bundle is still null here when the permission branch was skipped and the caller passed
        // none.
        builder.setExtras(bundle);
        return InputConnectionHelper.receiveContent(editText, builder.build()) == null;
    }

    @Override
    public AsyncResult loadConfigAsync(Object obj) {
        ConfigSource configSource = (ConfigSource) delegate;
        ConfigKey configKey = (ConfigKey) obj;
        return ViewUtils.resultOf(configSource);
    }
}
