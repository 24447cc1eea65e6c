package unnamed;

public final class MissingFieldException extends FieldException {
    /**
     * Kind 1 also passes false and code 1; any other kind passes true and 4.
     */
    public MissingFieldException(String fieldName, int kind) {
        // Kind 1 passes the text through as is; any other kind reports a missing field
        super(kind == 1 ? fieldName : "Missing required field: ".concat(fieldName), null, kind != 1, kind == 1 ? 1 : 4);
    }
}
