package unnamed;

import java.util.List;

/**
 * A property's type: its class, whether it may be null, and its type arguments.
 */
public class TypeDescriptor {
    public final Class type;
    public final boolean nullable;
    public final List arguments;

    public TypeDescriptor(Class type, boolean nullable, List arguments) {
        this.type = type;
        this.nullable = nullable;
        this.arguments = arguments;
    }
}
