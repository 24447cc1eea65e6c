package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class as a record.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RecordAnnotation {
}
