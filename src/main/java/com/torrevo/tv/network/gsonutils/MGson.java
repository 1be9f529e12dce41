/*
 * Builds a new Gson whose String and numeric adapters come from GsonTools and whose object and
 * collection handling comes from this package's own reflective and collection factories. It reads
 * GsonBuilder's private instanceCreators map by reflection, so both factories build their
 * ConstructorConstructor from the builder's own creator map. It then turns on lenient parsing and
 * null serialization. Each call returns a separate Gson instance.
 */
package com.torrevo.tv.network.gsonutils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

public class MGson {
    public static Gson newGson() {
        GsonBuilder builder = new GsonBuilder();
        Class type = builder.getClass();
        try {
            // If the field lookup or any registration throws, the exception is only printed and
            // the remaining steps are skipped, including setLenient and serializeNulls. create
            // then still returns a Gson built from whatever was registered before the failure.
            Field field = type.getDeclaredField("instanceCreators");
            field.setAccessible(true);
            // Factories registered on the builder are consulted before Gson's own adapters for
            // these types, with later registrations tried first, so these replace the default
            // handling.
            Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) field.get(builder);
            //String
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringTypeAdapter()));
            //int
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.longAdapter(0)));
            //short
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.longAdapter(1)));
            //long
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.longAdapter(2)));
            //double
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.longAdapter(3)));
            //float
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.longAdapter(4)));
            //Object
            builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            //Collection<T>
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));

            builder.setLenient();
            builder.serializeNulls();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.create();
    }
}
