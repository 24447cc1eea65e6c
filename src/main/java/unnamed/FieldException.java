package unnamed;

/**
 * A record field that could not be read; code tells the kind of failure.
 */
public class FieldException extends RuntimeException {
    public final boolean missing;
    public final int code;

    public FieldException(String message, Throwable cause, boolean missing, int code) {
        super(message, cause);
        this.missing = missing;
        this.code = code;
    }
}
