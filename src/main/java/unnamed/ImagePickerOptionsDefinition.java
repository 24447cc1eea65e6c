/*
 * Describes ImagePickerOptions as a record of fifteen indexed properties and acts as the accessor
 * for them. The static block builds a RecordDescriptor that lists each property's name,
 * annotations, type and index, and every entry points back at one shared instance of this class.
 * getProperty and setProperty map that index to the matching getter, setter or field. Each
 * descriptor's index must match its case in both switches; reordering one without the others would
 * read or write the wrong property.
 */
package unnamed;

import expo.modules.imagepicker.CameraType;
import expo.modules.imagepicker.CropShape;
import expo.modules.imagepicker.DefaultTab;
import expo.modules.imagepicker.ImagePickerOptions;
import expo.modules.imagepicker.JSMediaTypes;
import expo.modules.imagepicker.MediaTypes;
import expo.modules.kotlin.records.Field;

import kotlin.Pair;

public final class ImagePickerOptionsDefinition implements PropertyAccessor {
    public static final RecordDescriptor descriptor;

    /**
     * Reads the property at the descriptor index from obj, which must be an ImagePickerOptions or
     * the cast throws ClassCastException. The value comes back boxed as Object.
     */
    @Override
    public final Object getProperty(Object obj, int index) {
        Object result;
        // Indices 0 to 14 follow the order of the properties array in the static block. For
        // example, index 8 returns getAspect(), the value that is described as a Pair of two ints.
        switch (index) {
            case 0:
                result = ((ImagePickerOptions)obj).getAllowsEditing();
                break;
            case 1:
                result = ((ImagePickerOptions)obj).getAllowsMultipleSelection();
                break;
            case 2:
                result = ((ImagePickerOptions)obj).getQuality();
                break;
            case 3:
                result = ((ImagePickerOptions)obj).getSelectionLimit();
                break;
            case 4:
                result = ((ImagePickerOptions)obj).getBase64();
                break;
            case 5:
                result = ((ImagePickerOptions)obj).getExif();
                break;
            case 6:
                result = ((ImagePickerOptions)obj).getMediaTypes();
                break;
            case 7:
                result = ((ImagePickerOptions)obj).getVideoMaxDuration();
                break;
            case 8:
                result = ((ImagePickerOptions)obj).getAspect();
                break;
            case 9:
                result = ((ImagePickerOptions)obj).getShape();
                break;
            case 10:
                result = ((ImagePickerOptions)obj).getCameraType();
                break;
            case 11:
                result = ((ImagePickerOptions)obj).getOrderedSelection();
                break;
            case 12:
                result = ((ImagePickerOptions)obj).getDefaultTab();
                break;
            case 13:
                result = ((ImagePickerOptions)obj).getLegacy();
                break;
            case 14:
                result = ((ImagePickerOptions)obj).getNativeMediaTypes();
                break;
            // An index outside 0 to 14 is passed as text to IndexErrors.invalidIndex; null is
            // returned only if that call returns normally.
            default:
                IndexErrors.invalidIndex(String.valueOf(index));
                result = null;
        }

        return result;
    }

    /**
     * Writes value into the property at index. The value must already be the boxed or array type
     * that the descriptor declares, for example a Double for quality at index 2, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void setProperty(Object obj, int index, Object value) {
        switch (index) {
            case 0:
                ((ImagePickerOptions)obj).setAllowsEditing((Boolean)value);
                break;
            case 1:
                ((ImagePickerOptions)obj).setAllowsMultipleSelection((Boolean)value);
                break;
            case 2:
                ((ImagePickerOptions)obj).setQuality((Double)value);
                break;
            case 3:
                ((ImagePickerOptions)obj).setSelectionLimit((Integer)value);
                break;
            case 4:
                ((ImagePickerOptions)obj).setBase64((Boolean)value);
                break;
            case 5:
                ((ImagePickerOptions)obj).setExif((Boolean)value);
                break;
            case 6:
                ((ImagePickerOptions)obj).setMediaTypes((JSMediaTypes[])value);
                break;
            case 7:
                ((ImagePickerOptions)obj).setVideoMaxDuration((Integer)value);
                break;
            case 8:
                ((ImagePickerOptions)obj).setAspect((Pair)value);
                break;
            case 9:
                ((ImagePickerOptions)obj).setShape((CropShape)value);
                break;
            case 10:
                ((ImagePickerOptions)obj).setCameraType((CameraType)value);
                break;
            // Indices 11 to 13 assign the fields directly instead of calling setters.
            case 11:
                ((ImagePickerOptions)obj).orderedSelection = (Boolean)value;
                break;
            case 12:
                ((ImagePickerOptions)obj).defaultTab = (DefaultTab)value;
                break;
            case 13:
                ((ImagePickerOptions)obj).legacy = (Boolean)value;
                break;
            // nativeMediaTypes can be read through its getter but has no backing field, so a write
            // is reported through OperationErrors.unsupported.
            case 14:
                OperationErrors.unsupported("Property 'nativeMediaTypes' does not have a backing field and cannot be set.");
                break;
            // An unknown index is reported the same way as in getProperty, and nothing is written.
            default:
                IndexErrors.invalidIndex(String.valueOf(index));
        }

    }

    static {
        // One accessor instance is shared by every property descriptor, so all reads and writes
        // for this record go through the two switches above.
        ImagePickerOptionsDefinition accessor = new ImagePickerOptionsDefinition();
        Class recordClass = ImagePickerOptions.class;
        // The record itself carries one RecordAnnotation descriptor with no arguments.
        AnnotationDescriptor[] recordAnnotations = new AnnotationDescriptor[]{new AnnotationDescriptor(RecordAnnotation.class, EmptyArguments.INSTANCE, 6, false)};
        // Each property except nativeMediaTypes gets its own one-element array that describes a
        // Field annotation.
        AnnotationDescriptor[] allowsEditingAnnotations = new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)};
        // The boolean and int type descriptors are fetched once and reused across the properties
        // of that type.
        ClassType booleanType = TypeFactory.BOOLEAN;
        PropertyDescriptor allowsEditing = new PropertyDescriptor("allowsEditing", allowsEditingAnnotations, booleanType, 0, accessor);
        PropertyDescriptor allowsMultipleSelection = new PropertyDescriptor("allowsMultipleSelection", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, booleanType, 1, accessor);
        PropertyDescriptor quality = new PropertyDescriptor("quality", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.DOUBLE, 2, accessor);
        ClassType intType = TypeFactory.INT;
        PropertyDescriptor selectionLimit = new PropertyDescriptor("selectionLimit", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, intType, 3, accessor);
        PropertyDescriptor base64 = new PropertyDescriptor("base64", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, booleanType, 4, accessor);
        PropertyDescriptor exif = new PropertyDescriptor("exif", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, booleanType, 5, accessor);
        // mediaTypes is described as an Object array parameterized by a single JSMediaTypes class
        // type, which matches the JSMediaTypes[] cast in setProperty.
        PropertyDescriptor mediaTypes = new PropertyDescriptor("mediaTypes", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.parameterizedType(Object[].class, false, ListUtils.asList(new TypeDescriptor[]{TypeFactory.classType(JSMediaTypes.class, false, null)})), 6, accessor);
        PropertyDescriptor videoMaxDuration = new PropertyDescriptor("videoMaxDuration", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, intType, 7, accessor);
        Class pairClass = Pair.class;
        // aspect is a Pair parameterized by two int types, and it is the only type built with true
        // as the second argument. nativeMediaTypes comes last at index 14 and uses
        // AnnotationArrays.DEFAULT instead of a Field annotation.
        PropertyDescriptor[] properties = new PropertyDescriptor[]{allowsEditing, allowsMultipleSelection, quality, selectionLimit, base64, exif, mediaTypes, videoMaxDuration, new PropertyDescriptor("aspect", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.parameterizedType(pairClass, true, ListUtils.asList(new TypeDescriptor[]{intType, intType})), 8, accessor), new PropertyDescriptor("shape", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.classType(CropShape.class, false, null), 9, accessor), new PropertyDescriptor("cameraType", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.classType(CameraType.class, false, null), 10, accessor), new PropertyDescriptor("orderedSelection", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, booleanType, 11, accessor), new PropertyDescriptor("defaultTab", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, TypeFactory.classType(DefaultTab.class, false, null), 12, accessor), new PropertyDescriptor("legacy", new AnnotationDescriptor[]{new AnnotationDescriptor(Field.class, EmptyArguments.INSTANCE, 6, false)}, booleanType, 13, accessor), new PropertyDescriptor("nativeMediaTypes", AnnotationArrays.DEFAULT, TypeFactory.classType(MediaTypes.class, false, null), 14, accessor)};
        // The descriptor takes the class, its annotations, the fifteen properties in index order,
        // and two IndexedHandler instances created with argument 27.
        descriptor = new RecordDescriptor(recordClass, recordAnnotations, properties, new IndexedHandler[]{new IndexedHandler(27), new IndexedHandler(27)});
    }
}
