/*
 * Creates EnumSet instances for Gson; an EnumSet comes only from its factory methods, which need
 * the element class taken from the generic type.
 */
package core;

import com.google.gson.JsonIOException;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Makes an empty EnumSet of the enum that the full type names as its element.
 */
public final class EnumSetConstructor implements ObjectConstructor {
    public final Type type;

    public EnumSetConstructor(Type type) {
        this.type = type;
    }

    @Override
    public Object construct() {
        // A raw EnumSet has no type argument to read, so it goes straight to the exception.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                // noneOf gives an empty set for Gson to fill; for example, EnumSet<Day> yields
                // EnumSet.noneOf(Day.class), and a wildcard element fails.
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
