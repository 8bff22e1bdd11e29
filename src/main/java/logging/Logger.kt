package logging

import timber.log.Timber

/**
 * The app's log facade over Timber: trees are planted once at start, messages go out per tag.
 */
object Logger {

    abstract class Tree : Timber.Tree()

    @JvmStatic
    fun plant(tree: Tree) = Timber.plant(tree)

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)

    @JvmStatic
    fun tagged(tag: String) = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String) = Tagged(tag)

    @JvmStatic
    fun forTag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun d(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)

        fun debug(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)

        fun log(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)

        fun info(message: String, vararg args: Any?) = Timber.tag(tag).i(message, *args)
    }
}
