/*
 * A single reason, stored by its name in dropped_events.
 */
package unnamed;

public enum RetryReason {
    MAX_RETRIES_REACHED
}
