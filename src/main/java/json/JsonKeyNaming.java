package json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/** Gson naming that honours {@link JsonKey}: {@code JsonKeyNaming.gson().toJson(message)}. */
public final class JsonKeyNaming implements FieldNamingStrategy {

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new JsonKeyNaming()).create();

    public static Gson gson() {
        return GSON;
    }

    @Override
    public String translateName(Field f) {
        JsonKey key = f.getAnnotation(JsonKey.class);
        return key != null ? key.value() : f.getName();
    }
}
