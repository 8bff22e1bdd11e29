/*
 * Abstract base that pairs a string tag with a typed value, both supplied by subclasses.
 */
package base

abstract class TaggedValue<T> {
    abstract val tag: String
    abstract val value: T
}
