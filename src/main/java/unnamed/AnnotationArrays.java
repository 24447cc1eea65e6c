/*
 * Gives one shared empty annotation array for descriptors that carry no annotations.
 */
package unnamed;

/**
 * Shared annotation sets.
 */
public final class AnnotationArrays {
    public static final AnnotationDescriptor[] DEFAULT = new AnnotationDescriptor[0];
}
