/*
 * Describes WriteOptions as a record with two indexed properties, encoding at 0 and append at 1,
 * and acts as the accessor for them. Reads go through getters and writes set the fields directly.
 */
package unnamed;

import expo.modules.filesystem.EncodingType;
import expo.modules.filesystem.WriteOptions;
import expo.modules.kotlin.records.Field;

public final class WriteOptionsDefinition implements PropertyAccessor {
    public static final RecordDescriptor descriptor;

    @Override
    public final Object getProperty(Object obj, int index) {
        Object result;
        switch (index) {
            case 0:
                result = ((WriteOptions)obj).getEncoding();
                break;
            case 1:
                result = ((WriteOptions)obj).getAppend();
                break;
            // Any other index is reported through IndexErrors.invalidIndex; null is returned only
            // if that call returns.
            default:
                IndexErrors.invalidIndex(String.valueOf(index));
                result = null;
        }

        return result;
    }

    @Override
    public final void setProperty(Object obj, int index, Object value) {
        // value must be an EncodingType for index 0 and a Boolean for index 1, or the cast throws
        // ClassCastException.
        switch (index) {
            case 0:
                ((WriteOptions)obj).encoding = (EncodingType)value;
                break;
            case 1:
                ((WriteOptions)obj).append = (Boolean)value;
                break;
            default:
                IndexErrors.invalidIndex(String.valueOf(index));
        }

    }

    static {
        // The single accessor instance is shared by both property descriptors, so their reads and
        // writes come back to this class.
        WriteOptionsDefinition accessor = new WriteOptionsDefinition();
        Class recordClass = WriteOptions.class;
        AnnotationDescriptor[] recordAnnotations = new AnnotationDescriptor[]{new AnnotationDescriptor(RecordAnnotation.class, EmptyArguments.INSTANCE, 6, false)};
        Class encodingClass = EncodingType.class;
        PropertyDescriptor[] properties = new PropertyDescriptor[]{new PropertyDescriptor("encoding", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.classType(encodingClass, false, null), 0, accessor), new PropertyDescriptor("append", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.BOOLEAN, 1, accessor)};
        // The descriptor pairs the class and its RecordAnnotation with the two properties in index
        // order and six IndexedHandler instances created with argument 27.
        descriptor = new RecordDescriptor(recordClass, recordAnnotations, properties, new IndexedHandler[]{new IndexedHandler(27), new IndexedHandler(27), new IndexedHandler(27), new IndexedHandler(27), new IndexedHandler(27), new IndexedHandler(27)});
    }
}
