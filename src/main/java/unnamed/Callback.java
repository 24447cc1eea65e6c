package unnamed;

/**
 * The target that a scheduled run calls back, named as the event store records it.
 */
public final class Callback {
    public final String name;

    public Callback(String name) {
        this.name = name;
    }
}
