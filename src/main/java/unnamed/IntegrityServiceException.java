/*
 * A RuntimeException subtype that carries only a message.
 */
package unnamed;

public final class IntegrityServiceException extends RuntimeException {
    public IntegrityServiceException(String message) {
        super(message);
    }
}
