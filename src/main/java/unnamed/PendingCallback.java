package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * What a caller waits on: the connected service, or the failure that kept it away.
 */
public final class PendingCallback extends CompletableFuture<IntegrityService> {
}
