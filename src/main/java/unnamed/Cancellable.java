/*
 * Declares work whose run method hands back its result as an Object.
 */
package unnamed;

public interface Cancellable {
    Object run();
}
