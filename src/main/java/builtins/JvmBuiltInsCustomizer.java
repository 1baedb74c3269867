/*
 * A map from built-in class descriptors to Java class descriptors. getJavaAnalogue is a plain
 * lookup that returns null for any descriptor that was never added.
 */
package builtins;

import java.util.HashMap;

import descriptors.ClassDescriptor;
import javaclasses.LazyJavaClassDescriptor;

/** Maps Kotlin's built-in classes to the Java classes that stand for them on the JVM. */
public class JvmBuiltInsCustomizer {
    public final HashMap<ClassDescriptor, LazyJavaClassDescriptor> javaAnalogues = new HashMap<>();

    public LazyJavaClassDescriptor getJavaAnalogue(ClassDescriptor descriptor) {
        return javaAnalogues.get(descriptor);
    }
}
