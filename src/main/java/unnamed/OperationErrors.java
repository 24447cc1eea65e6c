/*
 * Always throws UnsupportedOperationException with the given message, and never returns.
 */
package unnamed;

public final class OperationErrors {
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
