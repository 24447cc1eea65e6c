package unnamed;

/**
 * What a loaded state holds.
 */
public interface Content {
}
