package app.systrace

object Systrace {
    private var implementation: Implementation? = null

    @JvmField
    val NO_OP_ARGS_BUILDER: ArgsBuilder = NoOpArgsBuilder()

    /**
     * Mark the beginning of a section in a trace by its name
     *
     * @param name of section to begin
     */
    @JvmStatic
    fun beginSection(name: String) {
        // Every entry point goes through getImplementation, so a DefaultSystrace is created on
        // first use if none was set.
        getImplementation().beginSection(name)
    }

    /**
     * Mark the beginning of a section in a trace by its name
     *
     * <pre>
     * Usage:
     * Systrace.beginSectionWithArgs(sectionName)
     * .addArg("arg name", 225)
     * .addIntArg("arg name 2", 2)
     * .addLongArg("arg name 3", 3L)
     * .flush()
     * </pre>
     *
     *
     * or if it requires something heavy to initialize the arguments:
     *
     * <pre>
     * Systrace.ArgsBuilder builder = beginSectionWithArgs(sectionName);
     * if (builder != Systrace.NO_OP_ARGS_BUILDER) {
     * builder.addArg("Expensive value", calculateSomethingExpensive())
     * }
     * builder.flush();
    </pre> *
     *
     * @param name of the section to begin
     * @return An [ArgsBuilder] instance to which you can add args that will be associated with
     * this section. However this will return [.NO_OP_ARGS_BUILDER] if system tracing isn't
     * currently active. This allows you to check if the previously call to [.isTracing] is
     * stale and not add any arguments that would just overwrite the variables.
     * @see .isTracing
     */
    @JvmStatic
    fun beginSectionWithArgs(name: String): ArgsBuilder = getImplementation().beginSectionWithArgs(name)

    /**
     * End of section to trace
     */
    @JvmStatic
    fun endSection() {
        getImplementation().endSection()
    }

    private fun getImplementation(): Implementation {
        // When an implementation is set, it is returned without taking the lock.
        return implementation ?: synchronized(Systrace::class.java) {
            DefaultSystrace().also { implementation = it }
        }
    }

    /**
     * Checks if system tracing is active. You can use this method to avoid generating trace
     * payloads when system tracing isn't active and calculating the trace payload would be more
     * expensive than doing the following check. That is think before you write code like this:
     *
     * <pre>
     * if (Systrace.isTracing()) {
     * StringBuilder sectionName = new StringBuilder()
     * .append("obj:$obj");
     *
     * Systrace.beginSection(sectionName.toString());
     * }
    </pre> *
     *
     * @return Returns `true` if system tracing is currently active, `false` otherwise.
     */
    @JvmStatic
    fun isTracing(): Boolean {
        return getImplementation().isTracing()
    }

    /**
     * Passing null makes the next call fall back to a new DefaultSystrace.
     */
    @JvmStatic
    fun setImplementation(implementation: Implementation?) {
        this.implementation = implementation
    }

    /**
     * Tracing is checked once. If it is off, block runs with no section at all.
     */
    inline fun <T> trace(name: String, block: () -> T): T {
        if (!isTracing()) {
            return block()
        }
        beginSection(name)
        try {
            return block()
        } finally {
            endSection()
        }
    }

    /**
     * Every add returns this, so chained calls still compile. Callers can compare identity with
     * NO_OP_ARGS_BUILDER to skip building costly args.
     */
    class NoOpArgsBuilder : ArgsBuilder {
        override fun addArg(key: String, value: Any): ArgsBuilder {
            return this
        }

        override fun addLongArg(key: String, value: Long): ArgsBuilder {
            return this
        }

        override fun addIntArg(key: String, value: Int): ArgsBuilder {
            return this
        }

        override fun addDoubleArg(key: String, value: Double): ArgsBuilder {
            return this
        }

        override fun flush() {
        }

    }

    interface Implementation {

        fun beginSection(name: String)

        fun isTracing():Boolean

        fun endSection()

        fun beginSectionWithArgs(name: String): ArgsBuilder

    }

    interface ArgsBuilder {
        /**
         * Add an argument to this section of trace
         *
         * @param key Name of argument
         * @param value of argument
         */
        fun addArg(key: String, value: Any): ArgsBuilder

        /**
         * Add an long argument to this section of trace
         *
         * @param key Name of argument
         * @param value of argument
         * @return [ArgsBuilder] instance
         */
        fun addLongArg(key: String, value: Long): ArgsBuilder

        /**
         * Add an integer argument to this section of trace
         *
         * @param key Name of argument
         * @param value of argument
         * @return [ArgsBuilder] instance
         */
        fun addIntArg(key: String, value: Int): ArgsBuilder

        /**
         * Add an double argument to this section of trace
         *
         * @param key Name of argument
         * @param value of argument
         * @return [ArgsBuilder] instance
         */
        fun addDoubleArg(key: String, value: Double): ArgsBuilder

        /**
         * Emits the section, together with its args, as a begin. It must be followed by
         * Systrace.endSection.
         */
        fun flush()

    }
}
