/*
 * Supplies text on demand; implementations may return null instead of a string.
 */
package util2

interface TextProvider {

    fun getText(): String?
}
