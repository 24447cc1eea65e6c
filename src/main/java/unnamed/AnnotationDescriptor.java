/*
 * Holds one annotation's class, its argument marker, an int of flags and whether it is inherited;
 * the constructor only stores them, and none can change afterwards.
 */
package unnamed;

/**
 * Describes an annotation on a record or a property.
 */
public final class AnnotationDescriptor {
    public final Class annotationClass;
    public final EmptyArguments arguments;
    public final int flags;
    public final boolean inherited;

    public AnnotationDescriptor(Class annotationClass, EmptyArguments arguments, int flags, boolean inherited) {
        this.annotationClass = annotationClass;
        this.arguments = arguments;
        this.flags = flags;
        this.inherited = inherited;
    }
}
