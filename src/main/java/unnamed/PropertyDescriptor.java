package unnamed;

/**
 * Describes one property; its value is reached through the accessor with the index.
 */
public final class PropertyDescriptor {
    public final String name;
    public final AnnotationDescriptor[] annotations;
    public final TypeDescriptor type;
    public final int index;
    public final PropertyAccessor accessor;

    public PropertyDescriptor(String name, AnnotationDescriptor[] annotations, TypeDescriptor type, int index, PropertyAccessor accessor) {
        this.name = name;
        this.annotations = annotations;
        this.type = type;
        this.index = index;
        this.accessor = accessor;
    }
}
