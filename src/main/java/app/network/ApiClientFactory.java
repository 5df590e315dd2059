/*
 * Builds the shared client in client once, during class initialization. It holds an OkHttpClient
 * limited to HTTP/1.1, a ClientConfig with this package's date, date-time and byte-array adapters,
 * a User-Agent header and an Apikey authentication. The static block feeds the config's adapters
 * into a GsonBuilderHelper. It then flattens the builder's factory lists into one ordered list and
 * builds a NumberChecker from that list and the builder's settings. The finished config, header
 * map and authentication map are attached to the Ad instance before it is published.
 */
package app.network;

import adapters.ByteArrayAdapterFactory;
import adapters.EnumAdapterFactory;
import adapters.MapAdapterFactory;
import adapters.ObjectAdapterFactory;
import adapters.ReflectiveAdapterFactory;

import auth.ApiKeyAuth;

import collections.CollectionsUtil;

import com.google.android.gms.internal.ads.Ad;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import config.ClientConfig;

import gson.GsonBuilderHelper;
import gson.NumberChecker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import providers.TypeAdapterProvider;

import sqlsupport.ConfigFlags;

import time.DateTimeValue;
import time.DateValue;

import timeformat.DateFormatter;

import typeadapters.DateKind;
import typeadapters.StyledDateAdapter;
import typeadapters.TypeAdapterFactoryImpl;

public abstract class ApiClientFactory {
    public static final Ad client;

    static {
        Ad ad = new Ad(8, false);
        ad.b = new HashMap<String, String>();
        // The OkHttpClient is attached to ad.d first and then configured in place, so ad.d ends up
        // holding the configured instance.
        OkHttpClient okBaseClient = new OkHttpClient();
        ad.d = okBaseClient;
        Protocol http11 = Protocol.HTTP_1_1;
        // A one-element list of HTTP/1.1. The three checks below reject a list without HTTP/1.1,
        // one with HTTP/1.0 or one containing null; any of these failures would fail class
        // initialization.
        List<Protocol> protocols = CollectionsUtil.immutableCopy(Arrays.asList(http11));
        if (!protocols.contains(http11)) {
            throw new IllegalArgumentException("protocols doesn't contain http/1.1: " + protocols);
        }
        if (protocols.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
        }
        if (protocols.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        okBaseClient.b = CollectionsUtil.immutableCopy(protocols);
        // Each adapter stored here is registered below by casting the field back to its concrete
        // type, so a field holding any other type would fail with ClassCastException.
        ClientConfig clientConfig = new ClientConfig(7);
        clientConfig.dateAdapter = new IsoDateAdapter();
        clientConfig.sqlDateAdapter = new SqlDateAdapter();
        clientConfig.dateTimeAdapter = new DateTimeAdapter();
        ByteArrayAdapterFactory dateValueAdapter = new ByteArrayAdapterFactory();
        // DateValue is handled by this factory, using the DEFAULT formatter.
        dateValueAdapter.formatter = DateFormatter.DEFAULT;
        clientConfig.byteArrayFactory = dateValueAdapter;
        // Kind 0 makes MultiTypeAdapter read and write byte arrays as Base64 text.
        clientConfig.multiTypeAdapter = new MultiTypeAdapter(0);

        // Builder state; nothing is registered in it here.
        HashMap<Class, TypeAdapterProvider> classConfigs = new HashMap<>();
        HashMap wrappedClasses = new HashMap<>();
        ArrayList<Class> orderedClasses = new ArrayList<>();
        new ArrayList<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        HashMap<Class, Enum> enumDefaults = new HashMap<>();
        TimeZone.getDefault();
        Collections.newSetFromMap(new ConcurrentHashMap<>());

        GsonBuilderHelper gsonBuilder = new GsonBuilderHelper();
        ArrayList factories = gsonBuilder.factories;
        int size = orderedClasses.size();
        for (int i = 0; i < size; i++) {
            Class configuredClass = orderedClasses.get(i);
            classConfigs.get(configuredClass).getClass();
            factories.add(new ObjectAdapterFactory());
        }
        for (Map.Entry<Class, Enum> entry : enumDefaults.entrySet()) {
            factories.add(new EnumAdapterFactory(entry.getKey(), 0, entry.getValue()));
        }
        // These two factories are always appended after any class or enum factories.
        factories.add(new ReflectiveAdapterFactory());
        factories.add(new MapAdapterFactory(0, wrappedClasses));
        // Binds each exact type to its adapter: Date, java.sql.Date, DateTimeValue, DateValue and
        // byte[].
        gsonBuilder.registerTypeAdapter(Date.class, (IsoDateAdapter) clientConfig.dateAdapter);
        gsonBuilder.registerTypeAdapter(java.sql.Date.class, (SqlDateAdapter) clientConfig.sqlDateAdapter);
        gsonBuilder.registerTypeAdapter(DateTimeValue.class, (DateTimeAdapter) clientConfig.dateTimeAdapter);
        gsonBuilder.registerTypeAdapter(DateValue.class, (ByteArrayAdapterFactory) clientConfig.byteArrayFactory);
        gsonBuilder.registerTypeAdapter(byte[].class, (MultiTypeAdapter) clientConfig.multiTypeAdapter);

        // Registered factories come first (latest first), then the hierarchy factories.
        ArrayList hierarchyFactories = gsonBuilder.hierarchyFactories;
        // The three extra slots leave room for the styled Date, timestamp and SQL date factories
        // that may be appended below.
        ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean sqlTypesSupported = ConfigFlags.SQL_TYPES_SUPPORTED;
        int dateStyle = gsonBuilder.dateStyle;
        int timeStyle = gsonBuilder.timeStyle;
        // Styled date factories are added only when the builder has a non-default date or time
        // style. They go at the very end, after all registered and hierarchy factories.
        if (dateStyle != DateFormat.DEFAULT || timeStyle != DateFormat.DEFAULT) {
            StyledDateAdapter dateAdapter = new StyledDateAdapter(DateKind.UTIL_DATE, dateStyle, timeStyle);
            TypeAdapterFactoryImpl dateFactory = new TypeAdapterFactoryImpl(Date.class, dateAdapter, 0);
            TypeAdapterFactoryImpl timestampFactory = null;
            TypeAdapterFactoryImpl sqlDateFactory;
            // The timestamp and SQL date factories are built only when SQL types are supported;
            // otherwise they stay null and are never added.
            if (sqlTypesSupported) {
                DateKind timestampKind = ConfigFlags.TIMESTAMP_KIND;
                StyledDateAdapter timestampAdapter = new StyledDateAdapter(timestampKind, dateStyle, timeStyle);
                timestampFactory = new TypeAdapterFactoryImpl(timestampKind.dateClass, timestampAdapter, 0);
                DateKind sqlDateKind = ConfigFlags.SQL_DATE_KIND;
                StyledDateAdapter sqlDateAdapter = new StyledDateAdapter(sqlDateKind, dateStyle, timeStyle);
                sqlDateFactory = new TypeAdapterFactoryImpl(sqlDateKind.dateClass, sqlDateAdapter, 0);
            } else {
                sqlDateFactory = null;
            }
            allFactories.add(dateFactory);
            if (sqlTypesSupported) {
                allFactories.add(timestampFactory);
                allFactories.add(sqlDateFactory);
            }
        }
        // Copying the builder's collections keeps later changes to the builder out of the
        // converter.
        HashMap instanceCreators = new HashMap<>(gsonBuilder.instanceCreators);
        new ArrayList<>(factories);
        new ArrayList<>(hierarchyFactories);
        ArrayList reflectionFilters = new ArrayList<>(gsonBuilder.reflectionFilters);
        // The converter receives the builder settings plus allFactories in the order assembled
        // above. It is stored on the config, which ad.e then references.
        clientConfig.gson = new NumberChecker(gsonBuilder.excluder, gsonBuilder.namingPolicy, instanceCreators,
                gsonBuilder.serializeNulls, gsonBuilder.formattingStyle, gsonBuilder.useJdkUnsafe,
                gsonBuilder.longPolicy, allFactories, gsonBuilder.objectToNumberStrategy,
                gsonBuilder.numberToNumberStrategy, reflectionFilters);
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
