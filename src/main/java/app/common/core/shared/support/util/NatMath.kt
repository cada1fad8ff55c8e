package app.common.core.shared.support.util

/**
 * Unsigned multi-word arithmetic for ExoPlayerVersionDb's 160-bit field: numbers are IntArrays of
 * 32-bit words, least significant first. Carries and borrows are returned as 0 or 1.
 */
object NatMath {
    private const val M = 0xffffffffL

    /** z += x over len words; returns the carry out. */
    fun addTo(len: Int, x: IntArray, z: IntArray): Int {
        var c = 0L
        for (i in 0 until len) {
            c += (x[i].toLong() and M) + (z[i].toLong() and M)
            z[i] = c.toInt()
            c = c ushr 32
        }
        return c.toInt()
    }

    /** zz = xx + yy over 10 words; returns the carry out. */
    fun addWide(xx: IntArray, yy: IntArray, zz: IntArray): Int {
        var c = 0L
        for (i in 0 until 10) {
            c += (xx[i].toLong() and M) + (yy[i].toLong() and M)
            zz[i] = c.toInt()
            c = c ushr 32
        }
        return c.toInt()
    }

    /** Adds 2^32 + x to z over len words; returns the carry out. */
    fun add33To(z: IntArray, len: Int, x: Int): Int {
        var c = (z[0].toLong() and M) + (x.toLong() and M)
        z[0] = c.toInt()
        c = (c ushr 32) + (z[1].toLong() and M) + 1L
        z[1] = c.toInt()
        return if (c ushr 32 == 0L) 0 else incAt(z, len, 2)
    }

    /** Subtracts 2^32 + x from z over len words; returns the borrow out. */
    fun sub33From(z: IntArray, len: Int, x: Int): Int {
        var c = (z[0].toLong() and M) - (x.toLong() and M)
        z[0] = c.toInt()
        c = (c shr 32) + (z[1].toLong() and M) - 1L
        z[1] = c.toInt()
        var i = 2
        while (c < 0 && i < len) {
            c = (c shr 32) + (z[i].toLong() and M)
            z[i] = c.toInt()
            i++
        }
        return if (c < 0) 1 else 0
    }

    /** Adds 1 to z at word pos, carrying up to word len - 1; returns the carry out. */
    fun incAt(z: IntArray, len: Int, pos: Int): Int {
        for (i in pos until len) {
            if (++z[i] != 0) return 0
        }
        return 1
    }

    fun incAtWide(zz: IntArray, len: Int, pos: Int): Int = incAt(zz, len, pos)

    /** Whether x >= y, both of len words. */
    fun gte(len: Int, x: IntArray, y: IntArray): Boolean {
        for (i in len - 1 downTo 0) {
            val a = x[i].toLong() and M
            val b = y[i].toLong() and M
            if (a != b) return a > b
        }
        return true
    }

    fun gte160(x: IntArray, y: IntArray): Boolean = gte(5, x, y)

    /** zz = x * y, 5 words each into 10. */
    fun mul(x: IntArray, y: IntArray, zz: IntArray) {
        zz.fill(0, 0, 10)
        for (i in 0 until 5) {
            var c = 0L
            val xi = x[i].toLong() and M
            for (j in 0 until 5) {
                c += xi * (y[j].toLong() and M) + (zz[i + j].toLong() and M)
                zz[i + j] = c.toInt()
                c = c ushr 32
            }
            zz[i + 5] = c.toInt()
        }
    }

    fun square(x: IntArray, zz: IntArray) = mul(x, x, zz)

    /** z = x - y over 5 words; returns the borrow out. */
    fun sub(x: IntArray, y: IntArray, z: IntArray): Int {
        var c = 0L
        for (i in 0 until 5) {
            c += (x[i].toLong() and M) - (y[i].toLong() and M)
            z[i] = c.toInt()
            c = c shr 32
        }
        return if (c < 0) 1 else 0
    }

    /** z = x shifted up one bit over len words, with the low bit of c shifted in; returns the bit shifted out. */
    fun shiftUpBit(len: Int, c: Int, x: IntArray, z: IntArray): Int {
        var carry = c and 1
        for (i in 0 until len) {
            val w = x[i]
            z[i] = (w shl 1) or carry
            carry = w ushr 31
        }
        return carry
    }
}
