/*
 * Checks AnalyticsUtil's static helpers against independent references: polyline decoding against
 * known coordinates, 256-bit field arithmetic against BigInteger modulo p, coroutine context
 * switching against a thread-local, and fatal-error rethrowing. Field values travel as eight-int
 * Nat256 arrays built with Nat256.fromBigInteger and read back with Nat256.toBigInteger. The
 * output buffer z is shared by every field call and overwritten each time, so each assertion reads
 * it right after the call that fills it.
 */
package app.common.core.shared.support.util

import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asContextElement
import org.bouncycastle.math.raw.Nat256
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class AnalyticsUtilTest {

    @Test
    fun decodePolylineGivesTheEncodedPoints() {
        // The encoded string must decode to exactly the three coordinate pairs listed below. The
        // 1e-9 tolerance absorbs rounding in the decoded doubles.
        val points = AnalyticsUtil.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        val expected = listOf(38.5 to -120.2, 40.7 to -120.95, 43.252 to -126.453)
        assertEquals(expected.size, points.size)
        expected.forEachIndexed { i, (lat, lng) ->
            assertEquals(lat, points[i].latitude, 1e-9)
            assertEquals(lng, points[i].longitude, 1e-9)
        }
    }

    @Test
    fun fieldArithmeticAgreesWithBigIntegerModP() {
        // p is 2^255 − 19. The values include 0, 1, p − 1 and one just above p/2, so reductions
        // near both ends of the range are exercised.
        val p = BigInteger.ONE.shiftLeft(255) - BigInteger.valueOf(19)
        val values = listOf(BigInteger.ZERO, BigInteger.ONE, p - BigInteger.ONE, BigInteger.ONE.shiftLeft(40) - BigInteger.TWO, p.shiftRight(1) + BigInteger.valueOf(7),
            BigInteger("1d2c3b4a59687766554433221100ffeeddccbbaa99887766554433221100abc", 16))
        val z = IntArray(8)
        for (a in values) {
            AnalyticsUtil.square(Nat256.fromBigInteger(a), z)
            assertEquals(a.pow(2).mod(p), Nat256.toBigInteger(z))
            AnalyticsUtil.squareTimes(3, Nat256.fromBigInteger(a), z)
            assertEquals(a.modPow(BigInteger.valueOf(8), p), Nat256.toBigInteger(z))
            AnalyticsUtil.reduceInto(Nat256.fromBigInteger(a), z)
            // reduceInto is checked as doubling, so the expected result is 2a mod p; for example a
            // = p − 1 gives p − 2.
            assertEquals(a.shiftLeft(1).mod(p), Nat256.toBigInteger(z))
            val m = Nat256.fromBigInteger(a)
            AnalyticsUtil.mulSmall(3, m)
            // mulSmall changes m in place, and the expected value is a + 3·2^256 mod p; with a = 0
            // that is 3·(2^256 mod p) = 3·38 = 114.
            assertEquals((a + BigInteger.valueOf(3).shiftLeft(256)).mod(p), Nat256.toBigInteger(m))
            // isZero answers in mask form: -1 for zero and 0 for anything else.
            assertEquals(if (a.signum() == 0) -1 else 0, AnalyticsUtil.isZero(Nat256.fromBigInteger(a)))
            for (b in values) {
                AnalyticsUtil.multiply(Nat256.fromBigInteger(a), Nat256.fromBigInteger(b), z)
                assertEquals((a * b).mod(p), Nat256.toBigInteger(z))
                AnalyticsUtil.subtract(Nat256.fromBigInteger(a), Nat256.fromBigInteger(b), z)
                // subtract has to wrap negative differences back into range; for example a = 0 and
                // b = 1 give p − 1.
                assertEquals((a - b).mod(p), Nat256.toBigInteger(z))
            }
        }
    }

    @Test
    fun runInContextRunsTheBlockUnderTheContextAndHandsItsResultOn() {
        val local = ThreadLocal<String>().apply { set("outer") }
        val context = local.asContextElement("inner")
        var seenContext: CoroutineContext? = null
        var resumed: Result<Any?>? = null
        // The block's own return value comes straight back as runInContext's result, while the
        // value it resumes with goes to the outer continuation.
        val returned = AnalyticsUtil.runInContext(context, 20, null, { value, cont ->
            @Suppress("UNCHECKED_CAST")
            cont as Continuation<Any?>
            seenContext = cont.context
            cont.resumeWith(Result.success("${local.get()} $value"))
            "returned"
        }, Continuation(EmptyCoroutineContext) { resumed = it })
        assertEquals("returned", returned)
        assertSame(context, seenContext)
        // The resumed text "inner 20" shows the block read the context element's value of the
        // thread-local, not the thread's own value.
        assertEquals(Result.success("inner 20"), resumed)
        // After the call the thread keeps its outer value, so the element's value is not left
        // installed on the thread.
        assertEquals("outer", local.get())
    }

    @Test
    fun rethrowFatalThrowsOnlyFatalErrors() {
        // An IllegalStateException returns without throwing, while a NoClassDefFoundError comes
        // back out as the same instance.
        AnalyticsUtil.rethrowFatal(IllegalStateException("ordinary"))
        val fatal = NoClassDefFoundError("missing")
        assertSame(fatal, assertThrows(NoClassDefFoundError::class.java) { AnalyticsUtil.rethrowFatal(fatal) })
    }
}
