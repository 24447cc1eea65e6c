/*
 * A LoadState that has no content and only records whether it is active; toString labels it Active
 * or New.
 */
package unnamed;

public final class EmptyState implements LoadState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        super();
        this.isActive = isActive;
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public final Content getContent() {
        // Always null, because this state carries no content.
        return null;
    }

    @Override
    public final String toString() {
        return StateFormatter.appendAndBuild(new StringBuilder("Empty{"), this.isActive ? "Active" : "New", '}');
    }
}
