package unnamed;

/**
 * A shared factory, named by its index.
 */
public final class IndexedLambda {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }
}
