/*
 * Implements Systrace.Implementation on android.os.Trace. Because isTracing returns false,
 * beginSection and endSection never reach Trace here, and beginSectionWithArgs always returns the
 * shared no-op builder.
 */
package app.systrace

import android.os.Build
import android.os.Trace

class DefaultSystrace : Systrace.Implementation {

    override fun beginSection(name: String) {
        if (isTracing()) {
            Trace.beginSection(name)
        }
    }

    override fun endSection() {
        if (isTracing()) {
            Trace.endSection()
        }
    }

    override fun beginSectionWithArgs(name: String): Systrace.ArgsBuilder =
        if (isTracing()) DefaultArgsBuilder(name) else Systrace.NO_OP_ARGS_BUILDER

    override fun isTracing(): Boolean {
        return false
    }


    /**
     * Builds the section name as name;key=value pairs, so "load" with addIntArg("n", 2) and
     * addArg("id", 7) gives "load;n=2;id=7".
     */
    class DefaultArgsBuilder(name: String) : Systrace.ArgsBuilder {
        private val builder = StringBuilder(name)

        private fun appendArg(key: String, value: Any?) = builder.append(';').append("$key=$value")

        override fun addDoubleArg(key: String, value: Double) = apply { appendArg(key, value) }

        /**
         * Opens the section rather than closing anything, so a matching endSection call is still
         * needed.
         */
        override fun flush() {
            val maxSectionLength = 127
            // Trace.beginSection rejects names longer than 127 characters, so the tail is cut to
            // keep the leading name.
            if (builder.length > maxSectionLength) {
                // This will truncate this log message but at least the important start of it
                // won't be truncated.
                builder.setLength(maxSectionLength)
            }
            // Trace is only present from API level 18.
            if (Build.VERSION.SDK_INT >= 18) {
                Trace.beginSection(builder.toString())
            }

        }

        override fun addIntArg(key: String, value: Int) = apply { appendArg(key, value) }

        override fun addLongArg(key: String, value: Long) = apply { appendArg(key, value) }

        override fun addArg(key: String, value: Any) = apply { appendArg(key, value) }
    }


}
