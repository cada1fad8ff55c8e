/*
 * Adapts a RandomAccessFile to okio's FileHandle, passing false for read-write, by seeking to the
 * requested position before every read and write. Every operation is synchronized because seeking
 * moves the file's single pointer, which another thread could move between a seek and the read or
 * write that follows.
 */
package app.common.core.shared.support.util

import java.io.IOException
import java.io.RandomAccessFile
import okio.FileHandle

class RandomAccessFileSource(val file: RandomAccessFile) : FileHandle(false) {

    @Synchronized
    @Throws(IOException::class)
    override fun protectedClose() {
        file.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun protectedRead(position: Long, array: ByteArray, offset: Int, byteCount: Int): Int {
        file.seek(position)
        var total = 0
        // Loops because one read may return fewer bytes than asked. It returns -1 only at end of
        // file with nothing read; for example, reading 8 bytes at position 6 of a 10-byte file
        // returns 4.
        while (total < byteCount) {
            val read = file.read(array, offset + total, byteCount - total)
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
    override fun protectedSize(): Long {
        return file.length()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun protectedWrite(position: Long, array: ByteArray, offset: Int, byteCount: Int) {
        file.seek(position)
        file.write(array, offset, byteCount)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun protectedFlush() {
        // Syncs through the file descriptor so written bytes reach the storage device.
        file.fd.sync()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun protectedResize(size: Long) {
        // Truncates or extends the file to the given size.
        file.setLength(size)
    }
}
