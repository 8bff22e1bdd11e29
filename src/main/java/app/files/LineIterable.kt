/*
 * Exposes a BufferedReader's lines as a sequence, reading one line ahead in hasNext and handing it
 * over in next.
 */
package app.files

import java.io.BufferedReader

class LineIterable(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var line: String? = null
        private var done = false

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val answer = line
            line = null
            return answer!!
        }

        // Once readLine returns null, done blocks further reads; all iterators share one reader,
        // so lines already consumed are not replayed.
        override fun hasNext(): Boolean {
            if (line == null && !done) {
                line = reader.readLine()
                if (line == null) done = true
            }
            return line != null
        }
    }
}
