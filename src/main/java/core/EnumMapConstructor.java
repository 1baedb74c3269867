/*
 * Gson's ObjectConstructor for EnumMap: EnumMap has no no-argument constructor, so the key class
 * must be read from the declared generic type.
 */
package core;

import com.google.gson.JsonIOException;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

/**
 * Makes an empty EnumMap keyed by the enum that the full type names as its key.
 */
public final class EnumMapConstructor implements ObjectConstructor {
    public final Type type;

    public EnumMapConstructor(Type type) {
        this.type = type;
    }

    @Override
    public Object construct() {
        // A raw EnumMap declaration carries no key class, so it falls through to the exception.
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A key given as a type variable or wildcard is not a Class and fails too;
            // EnumMap<Color, String> gives new EnumMap(Color.class).
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
        }
        throw new JsonIOException("Invalid EnumMap type: " + type);
    }
}
