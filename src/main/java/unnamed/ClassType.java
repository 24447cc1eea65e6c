package unnamed;

import java.util.List;

/**
 * A type named by its class alone.
 */
public final class ClassType extends TypeDescriptor {
    public ClassType(Class type, boolean nullable, List arguments) {
        super(type, nullable, arguments);
    }
}
