/*
 * Single-method interface whose invoke returns an Object, so a lambda can supply it.
 */
package unnamed;

public interface ThrowingSupplier {
    Object invoke();
}
