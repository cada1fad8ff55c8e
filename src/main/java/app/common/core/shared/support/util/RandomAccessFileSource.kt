package app.common.core.shared.support.util

import java.io.IOException
import java.io.RandomAccessFile

class RandomAccessFileSource(val file: RandomAccessFile) : FileAccessor() {

    /**
     * Each method is synchronized so one call's seek and read can't interleave with another
     * call's.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun closeFile() {
        file.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, array: ByteArray, offset: Int, byteCount: Int): Int {
        file.seek(position)
        var total = 0
        while (total < byteCount) {
            val read = file.read(array, offset, byteCount - total)
            if (read != -1) {
                total += read
            } else if (total == 0) {
                return -1
            } else {
                return total
            }
        }
        return total
    }

    @Synchronized
    @Throws(IOException::class)
    override fun fileSize(): Long {
        return file.length()
    }
}
