package nativeloader;

/**
 * Listener for library load operations.
 */
public interface LibraryLoadListener {
    void onLoadLibrary(String soName, int flags);

    /**
     * The loader argument is passed through alongside soName and flags.
     */
    void onLoadLibraryFrom(String soName, com.facebook.soloader.e_2 loader, int flags);
}
