package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Receives the result, or the failure, of scheduled work.
 */
public final class Completer extends CompletableFuture<Object> {
}
