/*
 * Always throws IndexOutOfBoundsException naming the rejected property index, and never returns
 * normally.
 */
package unnamed;

public final class IndexErrors {
    public static void invalidIndex(String index) {
        throw new IndexOutOfBoundsException("Invalid property index: " + index);
    }
}
