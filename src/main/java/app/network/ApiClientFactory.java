/*
 * Builds the shared client in client once, during class initialization. It holds an OkHttpClient
 * limited to HTTP/1.1, a JSON config with this package's date, date-time and byte-array adapters,
 * a User-Agent header and an Apikey authentication. The static block feeds the config's adapters
 * into a GsonBuilder and builds the Gson from it. The finished config, header
 * map and authentication map are attached to the ApiClient instance before it is published.
 */
package app.network;

import io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory;
import io.gsonfire.gson.WrapTypeAdapterFactory;
import io.gsonfire.gson.HooksTypeAdapterFactory;
import io.gsonfire.gson.SimpleIterableTypeAdapterFactory;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;

import com.squareup.okhttp.internal.Util;

import com.cloudmersive.client.invoker.ApiClient;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import com.cloudmersive.client.invoker.JSON;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import io.gsonfire.ClassConfig;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class ApiClientFactory {
    public static final ApiClient client;

    static {
        ApiClient ad = new ApiClient(8, false);
        ad.b = new HashMap<String, String>();
        // The OkHttpClient is attached to ad.d first and then configured in place, so ad.d ends up
        // holding the configured instance.
        OkHttpClient okBaseClient = new OkHttpClient();
        ad.d = okBaseClient;
        Protocol http11 = Protocol.HTTP_1_1;
        // A one-element list of HTTP/1.1. The three checks below reject a list without HTTP/1.1,
        // one with HTTP/1.0 or one containing null; any of these failures would fail class
        // initialization.
        List<Protocol> protocols = Util.immutableList(Arrays.asList(http11));
        if (!protocols.contains(http11)) {
            throw new IllegalArgumentException("protocols doesn't contain http/1.1: " + protocols);
        }
        if (protocols.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
        }
        if (protocols.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        okBaseClient.setProtocols(Util.immutableList(protocols));
        // Each adapter stored here is registered below by casting the field back to its concrete
        // type, so a field holding any other type would fail with ClassCastException.
        JSON clientConfig = new JSON(7);
        clientConfig.dateAdapter = new IsoDateAdapter();
        clientConfig.sqlDateAdapter = new SqlDateAdapter();
        clientConfig.dateTimeAdapter = new DateTimeAdapter();
        JSON.LocalDateTypeAdapter dateValueAdapter = new JSON.LocalDateTypeAdapter();
        // DateValue is handled by this factory, using the DEFAULT formatter.
        dateValueAdapter.formatter = DateTimeFormatter.ISO_LOCAL_DATE;
        clientConfig.byteArrayFactory = dateValueAdapter;
        // Kind 0 makes MultiTypeAdapter read and write byte arrays as Base64 text.
        clientConfig.multiTypeAdapter = new MultiTypeAdapter(0);

        // Builder state; nothing is registered in it here.
        HashMap<Class, ClassConfig> classConfigs = new HashMap<>();
        HashMap wrappedClasses = new HashMap<>();
        ArrayList<Class> orderedClasses = new ArrayList<>();
        new ArrayList<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        HashMap<Class, Enum> enumDefaults = new HashMap<>();
        TimeZone.getDefault();
        Collections.newSetFromMap(new ConcurrentHashMap<>());

        GsonBuilder gsonBuilder = new GsonBuilder();
        ArrayList factories = new ArrayList();
        int size = orderedClasses.size();
        for (int i = 0; i < size; i++) {
            Class configuredClass = orderedClasses.get(i);
            factories.add(new HooksTypeAdapterFactory(classConfigs.get(configuredClass)));
        }
        for (Map.Entry<Class, Enum> entry : enumDefaults.entrySet()) {
            factories.add(new EnumDefaultValueTypeAdapterFactory(entry.getKey(), entry.getValue()));
        }
        // These two factories are always appended after any class or enum factories.
        factories.add(new SimpleIterableTypeAdapterFactory());
        factories.add(new WrapTypeAdapterFactory(wrappedClasses));
        for (Object factory : factories) gsonBuilder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        // Binds each exact type to its adapter: Date, java.sql.Date, DateTimeValue, DateValue and
        // byte[].
        gsonBuilder.registerTypeAdapter(Date.class, (IsoDateAdapter) clientConfig.dateAdapter);
        gsonBuilder.registerTypeAdapter(java.sql.Date.class, (SqlDateAdapter) clientConfig.sqlDateAdapter);
        gsonBuilder.registerTypeAdapter(OffsetDateTime.class, (DateTimeAdapter) clientConfig.dateTimeAdapter);
        gsonBuilder.registerTypeAdapter(LocalDate.class, (JSON.LocalDateTypeAdapter) clientConfig.byteArrayFactory);
        gsonBuilder.registerTypeAdapter(byte[].class, (MultiTypeAdapter) clientConfig.multiTypeAdapter);

        // GsonBuilder.create orders the registered factories (latest first) before its own.
        clientConfig.gson = gsonBuilder.create();
        ad.e = clientConfig;
        ((HashMap<String, String>) ad.b).put("User-Agent", "Swagger-Codegen/4.0.2/java");
        // The map is filled first and then replaced in ad.c by an unmodifiable view. After
        // initialization, Apikey is the only authentication and none can be added through ad.c.
        HashMap<String, Object> authentications = new HashMap<>();
        ad.c = authentications;
        authentications.put("Apikey", new ApiKeyAuth());
        ad.c = Collections.unmodifiableMap(authentications);
        // Assigned last, so client is published only once every part is set. The JVM runs this
        // block once, so all users share this one instance.
        client = ad;
    }
}
