/*
 * Iterates a ByteArray one byte at a time, with position holding the index of the next byte. A
 * null array makes both methods throw.
 */
package app.common.core.shared.support.util

import java.util.NoSuchElementException
import kotlin.collections.ByteIterator

class ByteArrayIterator(val array: ByteArray?) : ByteIterator() {
    var position: Int = 0

    override fun hasNext(): Boolean {
        val i = this.position
        return i < this.array!!.size
    }

    override fun nextByte(): Byte {
        try {
            val bytes = this.array
            val i = this.position
            // Position advances before the array is indexed. Past the end, the catch steps it
            // back, so with a 2-byte array a third call leaves position at 2 and throws
            // NoSuchElementException.
            this.position = i + 1
            return bytes!![i]
        } catch (e: ArrayIndexOutOfBoundsException) {
            this.position--
            throw NoSuchElementException(e.message)
        }
    }
}
