package unnamed;

/**
 * Reads and writes a record's properties by their index.
 */
public interface PropertyAccessor {
    Object getProperty(Object obj, int index);

    void setProperty(Object obj, int index, Object value);
}
