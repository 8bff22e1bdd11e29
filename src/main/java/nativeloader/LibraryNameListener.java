/*
 * A single callback that receives a library's soName.
 */
package nativeloader;

public interface LibraryNameListener {
    void onLibrary(String soName);
}
