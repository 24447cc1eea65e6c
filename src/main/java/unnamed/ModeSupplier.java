/*
 * Supplies a boxed Integer chosen by mode: 2 for mode 0 and 3 for every other mode, including
 * negative ones.
 */
package unnamed;

public final class ModeSupplier implements ValueSupplier {
    public final int mode;

    public ModeSupplier(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object get() {
        int value;
        switch (this.mode) {
            case 0:
                value = 2;
                break;
            default:
                value = 3;
        }

        return value;
    }
}
