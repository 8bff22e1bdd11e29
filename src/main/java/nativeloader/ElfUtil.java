/*
 * Holds no members and cannot be instantiated.
 */
package nativeloader;

public final class ElfUtil {
    private ElfUtil() {
    }

}
