package unnamed;

/**
 * Handed to the integrity service connector by its owner, which schedules the connector's work.
 */
public interface TaskScheduler {
}
