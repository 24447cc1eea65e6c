/*
 * Single-constant enum that holds one shared IndexedLambda, created with argument 29.
 */
package unnamed;

public enum IapkitProvider {
    Iapkit;

    public static final IndexedLambda sharedFactory = new IndexedLambda(29);
}
