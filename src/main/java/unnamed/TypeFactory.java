/*
 * Creates type descriptors from a class, a nullability flag and type arguments. BOOLEAN, INT and
 * DOUBLE are built once at class load as non-nullable primitive types with null arguments.
 * classType returns the ClassType subtype and parameterizedType returns a plain TypeDescriptor
 * with the same fields.
 */
package unnamed;

import java.util.List;

/**
 * Builds type descriptors.
 */
public final class TypeFactory {
    public static final ClassType BOOLEAN = classType(boolean.class, false, null);
    public static final ClassType INT = classType(int.class, false, null);
    public static final ClassType DOUBLE = classType(double.class, false, null);

    public static ClassType classType(Class type, boolean nullable, List arguments) {
        return new ClassType(type, nullable, arguments);
    }

    public static TypeDescriptor parameterizedType(Class type, boolean nullable, List arguments) {
        return new TypeDescriptor(type, nullable, arguments);
    }
}
