/*
 * Tests of generated record descriptors for picker and file-write options, which read and write
 * properties by index. Also covers the text and code of a missing-field error, equality of
 * contract options, and the audio encoder label table.
 */
package unnamed

import expo.modules.audio.AndroidAudioEncoder
import expo.modules.filesystem.EncodingType
import expo.modules.filesystem.WriteOptions
import expo.modules.imagepicker.CameraType
import expo.modules.imagepicker.CropShape
import expo.modules.imagepicker.DefaultTab
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.JSMediaTypes
import expo.modules.imagepicker.MediaTypes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RecordsTest {
    /**
     * Checks that each property's index equals its position, then sets each supplied value and
     * reads it back. The accessor dispatches on the index it is given, so the first property's
     * accessor also shows that indexes past the end or below zero throw.
     */
    private fun roundTrip(descriptor: RecordDescriptor, record: Any, values: List<Any>) {
        descriptor.properties.forEachIndexed { position, property ->
            assertEquals(position, property.index)
            if (position < values.size) {
                property.accessor.setProperty(record, property.index, values[position])
                assertEquals(values[position], property.accessor.getProperty(record, property.index))
            }
        }
        val accessor = descriptor.properties[0].accessor
        assertThrows(IndexOutOfBoundsException::class.java) { accessor.getProperty(record, descriptor.properties.size) }
        assertThrows(IndexOutOfBoundsException::class.java) { accessor.setProperty(record, -1, null) }
    }

    @Test
    fun pickerOptionsAreWrittenAndReadByIndex() {
        val options = ImagePickerOptions()
        val mediaTypes = arrayOf(JSMediaTypes.VIDEOS)
        // Fourteen values cover the first fourteen properties, and the fifteenth is left out of
        // the round trip.
        roundTrip(ImagePickerOptionsDefinition.descriptor, options, listOf(true, true, 0.5, 3, true, true, mediaTypes, 60,
            Pair(4, 3), CropShape.OVAL, CameraType.FRONT, true, DefaultTab.ALBUMS, true))
        assertArrayEquals(mediaTypes, options.mediaTypes)
        val names = ImagePickerOptionsDefinition.descriptor.properties.map { it.name }
        assertEquals(listOf("allowsEditing", "allowsMultipleSelection", "quality", "selectionLimit", "base64", "exif",
            "mediaTypes", "videoMaxDuration", "aspect", "shape", "cameraType", "orderedSelection", "defaultTab", "legacy",
            "nativeMediaTypes"), names)
        val nativeTypes = ImagePickerOptionsDefinition.descriptor.properties[14]
        // After mediaTypes is set to videos only, nativeMediaTypes reads VIDEO, and writing it
        // throws.
        assertEquals(MediaTypes.VIDEO, nativeTypes.accessor.getProperty(options, 14))
        assertThrows(UnsupportedOperationException::class.java) { nativeTypes.accessor.setProperty(options, 14, MediaTypes.ALL) }
    }

    @Test
    fun writeOptionsAreWrittenAndReadByIndex() {
        roundTrip(WriteOptionsDefinition.descriptor, WriteOptions(), listOf(EncodingType.BASE64, true))
        assertEquals(listOf("encoding", "append"), WriteOptionsDefinition.descriptor.properties.map { it.name })
    }

    @Test
    fun missingFieldTextAndCode() {
        val passed = MissingFieldException("Bad value", 1)
        // Code 1 keeps the message and the code as given.
        assertEquals("Bad value" to 1, passed.message to passed.code)
        val missing = MissingFieldException("uri", 2)
        // Code 2 prefixes the message with "Missing required field: " and the code becomes 4.
        assertEquals("Missing required field: uri" to 4, missing.message to missing.code)
    }

    @Test
    fun contractOptionsEqualOnlyForTheSameOptions() {
        val options = ImagePickerOptions()
        // Wrappers of one options instance are equal, while two separately built instances are
        // not. toString follows the data-class form.
        assertEquals(ImageLibraryContractOptions(options), ImageLibraryContractOptions(options))
        assertNotEquals(ImageLibraryContractOptions(options), ImageLibraryContractOptions(ImagePickerOptions()))
        assertEquals("ImageLibraryContractOptions(options=$options)", ImageLibraryContractOptions(options).toString())
    }

    @Test
    fun eachEncoderHasItsLabel() {
        // The labels run 1 to 6 over the encoders in their declared order.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), AndroidAudioEncoder.values().map { AudioEncoderSwitchMap.switchLabels[it.ordinal] })
    }
}
