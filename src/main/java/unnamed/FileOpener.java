/*
 * Defers a file operation behind ThrowingSupplier, picking the operation by adapterType when
 * invoked and rethrowing any failure unchecked.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOpener implements ThrowingSupplier {
    public final int adapterType;
    public final File file;

    public FileOpener(File file, int adapterType) {
        super();
        this.adapterType = adapterType;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.adapterType) {
                // Type 0 opens the file for writing with append set to false, which truncates any
                // existing content.
                case 0:
                    return new FileOutputStream(this.file, false);
                default:
                    // Any other type creates missing parent directories, then returns
                    // createNewFile's boolean, which is false when the file already exists.
                    File parentFile = this.file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    return this.file.createNewFile();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
