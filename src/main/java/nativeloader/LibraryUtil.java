/*
 * Two static helpers: one always throws, the other always returns null.
 */
package nativeloader;

import javax.annotation.Nullable;

public class LibraryUtil {
    public static void unknownLibrary(String libName) {
        throw new IllegalArgumentException("Unknown library: " + libName);
    }

    @Nullable
    public static String mapLibraryName(String libName) {
        // Always null, so callers must handle a missing mapping.
        return null;
    }

}
