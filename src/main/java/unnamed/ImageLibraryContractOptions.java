/*
 * Serializable wrapper around one ImagePickerOptions value.
 */
package unnamed;

import expo.modules.imagepicker.ImagePickerOptions;

import java.io.Serializable;

public final class ImageLibraryContractOptions implements Serializable {
    public final ImagePickerOptions options;

    public ImageLibraryContractOptions(ImagePickerOptions options) {
        super();
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality compares the wrapped options by reference rather than with equals(), so two
            // wrappers are equal only when they share the same options object.
            return !(other instanceof ImageLibraryContractOptions) ? false : this.options == ((ImageLibraryContractOptions)other).options;
        }
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if options is null.
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageLibraryContractOptions(options=" + this.options + ')';
    }
}
