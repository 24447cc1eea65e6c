// Stand-in for expo-audio's Android encoder choices.
package expo.modules.audio

enum class AndroidAudioEncoder { DEFAULT, AMR_NB, AMR_WB, AAC, HE_AAC, AAC_ELD }
