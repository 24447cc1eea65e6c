/*
 * Pairs the event store with the clock that supplies current times in milliseconds.
 */
package unnamed;

public final class StoreContext {
    public final EventStore store;
    public final Clock clock;

    public StoreContext(EventStore store, Clock clock) {
        this.store = store;
        this.clock = clock;
    }
}
