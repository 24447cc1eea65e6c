// Stand-in for expo-modules-core's record field annotation.
package expo.modules.kotlin.records

@Retention(AnnotationRetention.RUNTIME)
annotation class Field
