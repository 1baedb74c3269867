/*
 * Gives Gson a new instance on each construct call by invoking the stored no-argument constructor.
 * Any reflective failure is wrapped in a RuntimeException whose message names the constructor
 * through ConstructorReflection.describe.
 */
package compat;

import com.google.gson.internal.ObjectConstructor;

import reflection.ConstructorReflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Makes instances through a type's no-argument constructor, already made accessible.
 */
public final class ConstructorInstanceCreator implements ObjectConstructor {
    public final Constructor constructor;

    public ConstructorInstanceCreator(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            // This catch must stay before the ReflectiveOperationException one, which would
            // otherwise take it. It unwraps the exception the constructor itself threw as the
            // cause.
            throw new RuntimeException("Failed to invoke constructor '" + ConstructorReflection.describe(constructor) + "' with no args", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ConstructorReflection.describe(constructor) + "' with no args", e);
        }
    }
}
