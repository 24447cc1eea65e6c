package unnamed;

/**
 * The arguments of an annotation that takes none.
 */
public enum EmptyArguments {
    INSTANCE
}
