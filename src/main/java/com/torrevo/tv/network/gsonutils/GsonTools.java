package com.torrevo.tv.network.gsonutils;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Adapters that read the backend's loose values: null, numbers sent as strings, empty strings.
 */
public class GsonTools {
    /**
     * null reads as "", a number or boolean as its text.
     */
    public static TypeAdapter<String> stringTypeAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                switch (in.peek()) {
                    case STRING:
                    case NUMBER:
                        return in.nextString();
                    case BOOLEAN:
                        return String.valueOf(in.nextBoolean());
                    default:
                        in.skipValue();
                        return "";
                }
            }
        };
    }

    /**
     * type: 0 int, 1 short, 2 long, 3 double, 4 float. null, "" and anything that is no number
     * read as 0.
     */
    public static TypeAdapter<Number> longAdapter(final int type) {
        return new TypeAdapter<Number>() {
            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                BigDecimal number = BigDecimal.ZERO;
                switch (in.peek()) {
                    case STRING:
                    case NUMBER:
                        try {
                            number = new BigDecimal(in.nextString().trim());
                        } catch (NumberFormatException e) {
                            number = BigDecimal.ZERO;
                        }
                        break;
                    default:
                        in.skipValue();
                }
                switch (type) {
                    case 0:
                        return number.intValue();
                    case 1:
                        return number.shortValue();
                    case 2:
                        return number.longValue();
                    case 3:
                        return number.doubleValue();
                    default:
                        return number.floatValue();
                }
            }
        };
    }

    /**
     * Reads what is not the expected token (null, "", another type) as the fallback's value.
     */
    static <T> TypeAdapter<T> expecting(final JsonToken expected, final TypeAdapter<T> adapter, final ObjectConstructor<T> fallback) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() != expected) {
                    in.skipValue();
                    return fallback.construct();
                }
                return adapter.read(in);
            }
        };
    }
}
