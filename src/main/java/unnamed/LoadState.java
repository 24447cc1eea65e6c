/*
 * A state that reports whether it is active and which content it holds.
 */
package unnamed;

public interface LoadState {
    boolean isActive();

    Content getContent();
}
