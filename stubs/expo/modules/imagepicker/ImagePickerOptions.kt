// Stand-in for expo-image-picker's options record and its enums (expo modules are not served as
// JVM packages): the options with their defaults, nothing more.
package expo.modules.imagepicker

enum class CameraType { BACK, FRONT }

enum class CropShape { RECTANGLE, OVAL }

enum class DefaultTab { PHOTOS, ALBUMS }

enum class JSMediaTypes { IMAGES, VIDEOS, LIVE_PHOTOS }

enum class MediaTypes { IMAGE, VIDEO, ALL }

class ImagePickerOptions {
    var allowsEditing = false
    var allowsMultipleSelection = false
    var quality = 1.0
    var selectionLimit = 0
    var base64 = false
    var exif = false
    var mediaTypes = arrayOf(JSMediaTypes.IMAGES)
    var videoMaxDuration = 0
    var aspect: Pair<Int, Int>? = null
    var shape = CropShape.RECTANGLE
    var cameraType = CameraType.BACK
    @JvmField var orderedSelection = false
    @JvmField var defaultTab = DefaultTab.PHOTOS
    @JvmField var legacy = false

    fun getOrderedSelection() = orderedSelection
    fun getDefaultTab() = defaultTab
    fun getLegacy() = legacy

    // Derived from mediaTypes; it has no field of its own.
    val nativeMediaTypes: MediaTypes
        get() {
            val images = JSMediaTypes.IMAGES in mediaTypes || JSMediaTypes.LIVE_PHOTOS in mediaTypes
            val videos = JSMediaTypes.VIDEOS in mediaTypes
            return if (images && videos) MediaTypes.ALL else if (videos) MediaTypes.VIDEO else MediaTypes.IMAGE
        }
}
