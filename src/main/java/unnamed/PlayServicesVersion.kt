/*
 * Holds one compile-time Long constant for callers to compare against.
 */
package unnamed

object PlayServicesVersion {
    const val required = 12451000L
}
