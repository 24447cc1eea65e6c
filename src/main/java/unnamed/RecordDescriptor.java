package unnamed;

/**
 * Describes a record class: its annotations, its properties in index order and its handlers.
 */
public final class RecordDescriptor {
    public final Class recordClass;
    public final AnnotationDescriptor[] annotations;
    public final PropertyDescriptor[] properties;
    public final IndexedHandler[] handlers;

    public RecordDescriptor(Class recordClass, AnnotationDescriptor[] annotations, PropertyDescriptor[] properties, IndexedHandler[] handlers) {
        this.recordClass = recordClass;
        this.annotations = annotations;
        this.properties = properties;
        this.handlers = handlers;
    }
}
