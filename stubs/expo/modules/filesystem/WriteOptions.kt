// Stand-in for expo-file-system's write options record and its encodings.
package expo.modules.filesystem

enum class EncodingType { UTF8, BASE64 }

class WriteOptions {
    @JvmField var encoding = EncodingType.UTF8
    @JvmField var append = false

    fun getEncoding() = encoding
    fun getAppend() = append
}
