/*
 * Groups several unrelated static helpers. One group records a version number per (feature,
 * instance_uid) pair in a SQLite table: setVersion writes it, creating the table first, and
 * getVersion reads it back or returns -1. A second group does arithmetic on five-word
 * little-endian IntArray numbers modulo PRIME. multiply and square build a ten-word product that
 * reduce folds back to five words, and add, subtract and double correct an overflow with a Nat
 * add33To or sub33From of 21389. The rest read a system property by reflection, turn Firebase
 * zzags records into MultiFactorInfo objects and throw Koin's definition-override error.
 */
package app.common.core.shared.support.util

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log

import com.google.android.exoplayer2.database.DatabaseIOException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo

import java.lang.reflect.InvocationTargetException

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat160

object ExoPlayerVersionDb : UtilityContract {
    @JvmField
    val LOCK = Any()

    /** Modulus of the 5-word field arithmetic below, least significant word first. */
    @JvmField
    val PRIME = intArrayOf(-21389, -2, -1, -1, -1)

    /** 10-word counterpart of [PRIME], used by [addExt]. */
    @JvmField
    val PRIME_EXT = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)

    /** Value added back when a 10-word sum overflows. */
    @JvmField
    val PRIME_EXT_INV = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)

    /**
     * Returned by getVersion when the table or the matching row does not exist.
     */
    private const val VERSION_UNSET = -1

    /**
     * The only version value that setVersion ever writes.
     */
    private const val VERSION = 1

    /**
     * The composite primary key allows at most one row per (feature, instance_uid) pair, which is
     * what lets replaceOrThrow overwrite an existing row.
     */
    private const val SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ExoPlayerVersions (" +
        "feature INTEGER NOT NULL," +
        "instance_uid TEXT NOT NULL," +
        "version INTEGER NOT NULL," +
        "PRIMARY KEY (feature, instance_uid))"

    @JvmStatic
    fun newStringBuilder(s: String): StringBuilder {
        return StringBuilderFactory.create(s)
    }

    /** Reads a system property through reflection; returns an empty string when it cannot be read. */
    @JvmStatic
    fun getSystemProperty(key: String): String {
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            // The static get(key, default) method is invoked with an empty default, so a property
            // that is not set comes back as that default rather than null.
            val value = clazz.getDeclaredMethod("get", String::class.java, String::class.java).invoke(clazz, key, "")
            // A result that is not a String falls through to the final return.
            if (value is String) {
                return value
            }
        } catch (e: Exception) {
            // Only reflection and cast failures are logged and swallowed. Any other exception is
            // rethrown to the caller.
            when (e) {
                is NoSuchMethodException, is IllegalAccessException, is IllegalArgumentException,
                is InvocationTargetException, is ClassCastException, is ClassNotFoundException ->
                    Log.e("PropertyUtil", "An exception occurred while reading string system properties: $key")
                else -> throw e
            }
        }
        return ""
    }

    @JvmStatic
    @Throws(DatabaseIOException::class)
    fun getVersion(database: SQLiteDatabase, feature: Int, instanceUid: String): Int {
        try {
            // Checks sqlite_master for the table before querying, because querying a missing table
            // would throw instead of reporting the version as unset.
            if (DatabaseUtils.queryNumEntries(database, "sqlite_master", "tbl_name = ?", arrayOf(TABLE_NAME)) <= 0L) {
                return VERSION_UNSET
            }
            database.query(
                TABLE_NAME,
                arrayOf(COLUMN_VERSION),
                "$COLUMN_FEATURE = ? AND $COLUMN_INSTANCE_UID = ?",
                arrayOf(feature.toString(), instanceUid),
                /* groupBy= */ null,
                /* having= */ null,
                /* orderBy= */ null
            ).use { cursor -> return if (cursor.count == 0) VERSION_UNSET else { cursor.moveToNext(); cursor.getInt(0) } }
        } catch (sqlException: SQLException) {
            // SQL failures reach callers only as DatabaseIOException.
            throw DatabaseIOException(sqlException)
        }
    }

    private const val TABLE_NAME = "ExoPlayerVersions"

    private const val COLUMN_FEATURE = "feature"

    private const val COLUMN_INSTANCE_UID = "instance_uid"

    private const val COLUMN_VERSION = "version"

    /** Returns -1 if all five words of [x] are zero, else 0, without branching on the value. */
    @JvmStatic
    fun isZero(x: IntArray): Int {
        // ORs all five words together, so bits is zero only when every word is zero.
        var bits = 0
        for (i in 0 until 5) {
            bits = bits or x[i]
        }
        // The ushr 1 makes the value non-negative, and the `or (bits and 1)` keeps a lone low bit.
        // Subtracting 1 therefore goes negative only for zero. Worked values: bits 0 gives -1 shr
        // 31 = -1; bits 1 gives 0; bits 0x80000000 gives 0x40000000 - 1, which is positive, so 0.
        return (((bits ushr 1) or (bits and 1)) - 1) shr 31
    }

    @JvmStatic
    fun multiply(x: IntArray, y: IntArray, z: IntArray) {
        // Nat160.mul writes a full ten-word product, which reduce then brings back to five words
        // in z.
        val tt = IntArray(10)
        Nat160.mul(x, y, tt)
        reduce(tt, z)
    }

    @JvmStatic
    fun addExt(xx: IntArray, yy: IntArray, zz: IntArray) {
        // A correction is needed when the ten-word sum carried out, or when its top word is all
        // ones and it is at least PRIME_EXT. Adding PRIME_EXT_INV to the low seven words brings it
        // back into range. If that addition carries, the carry is propagated from word 7 upwards.
        if ((Nat.add(10, xx, yy, zz) != 0 || zz[9] == -1 && Nat.gte(10, zz, PRIME_EXT)) &&
            Nat.addTo(7, PRIME_EXT_INV, zz) != 0
        ) {
            Nat.incAt(10, zz, 7)
        }
    }

    @PublishedApi
    @JvmStatic
    internal fun throwDefinitionOverride(factory: InstanceFactory<*>, mapping: String) {
        // Always throws; it never returns normally.
        throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
    }

    /** Reduces the 10-word value [xx] modulo [PRIME] into [z]. */
    @JvmStatic
    fun reduce(xx: IntArray, z: IntArray) {
        // Each high word xx[5+i] is folded in as pInv * xx[5+i] into word i plus xx[5+i] into word
        // i+1. Each step carries its upper 32 bits into the next word through `ushr 32`.
        val pInv = 21389L and 0xffffffffL
        val xx5 = xx[5].toLong() and 0xffffffffL
        val c0 = pInv * xx5 + (xx[0].toLong() and 0xffffffffL)
        val z0 = c0.toInt()
        z[0] = z0
        val xx6 = xx[6].toLong() and 0xffffffffL
        val c1 = pInv * xx6 + xx5 + (xx[1].toLong() and 0xffffffffL) + (c0 ushr 32)
        val z1 = c1.toInt()
        z[1] = z1
        val xx7 = xx[7].toLong() and 0xffffffffL
        val c2 = pInv * xx7 + xx6 + (xx[2].toLong() and 0xffffffffL) + (c1 ushr 32)
        val z2 = c2.toInt()
        z[2] = z2
        val xx8 = xx[8].toLong() and 0xffffffffL
        val c3 = pInv * xx8 + xx7 + (xx[3].toLong() and 0xffffffffL) + (c2 ushr 32)
        val z3 = c3.toInt()
        z[3] = z3
        val xx9 = xx[9].toLong() and 0xffffffffL
        val c4 = pInv * xx9 + xx8 + (xx[4].toLong() and 0xffffffffL) + (c3 ushr 32)
        z[4] = c4.toInt()
        // What is left above word 4 (the carry out of c4 plus xx9, which was not yet added one
        // word up) is folded into the low words a second time, in the same pInv-and-shift pattern.
        val carry = (c4 ushr 32) + xx9
        val carryLow = carry and 0xffffffffL
        val d0 = pInv * carryLow + (z0.toLong() and 0xffffffffL)
        z[0] = d0.toInt()
        val carryHigh = carry ushr 32
        val d1 = pInv * carryHigh + carryLow + (z1.toLong() and 0xffffffffL) + (d0 ushr 32)
        z[1] = d1.toInt()
        val d2 = carryHigh + (z2.toLong() and 0xffffffffL) + (d1 ushr 32)
        z[2] = d2.toInt()
        // From word 3 upwards only the carry has to be propagated.
        val d3 = (d2 ushr 32) + (0xffffffffL and z3.toLong())
        z[3] = d3.toInt()
        // A last carry into word 4 that overflows, or a result with top word -1 that is still at
        // least PRIME, gets one add33To of 21389 to bring it back into range.
        if ((if (d3 ushr 32 == 0L) 0 else Nat.incAt(5, z, 4)) != 0 || z[4] == -1 && Nat160.gte(z, PRIME)) {
            Nat.add33To(5, 21389, z)
        }
    }

    /** Adds the overflow word [x] back into [z] modulo [PRIME]. */
    @JvmStatic
    fun reduce32(x: Int, z: IntArray) {
        // An x of zero skips the fold, but z is still checked against PRIME below.
        if (x != 0) {
            val xx = x.toLong() and 0xffffffffL
            val c0 = (21389L and 0xffffffffL) * xx + (z[0].toLong() and 0xffffffffL)
            z[0] = c0.toInt()
            val c1 = xx + (z[1].toLong() and 0xffffffffL) + (c0 ushr 32)
            z[1] = c1.toInt()
            val c2 = (c1 ushr 32) + (0xffffffffL and z[2].toLong())
            z[2] = c2.toInt()
            // When the carry out of word 2 ripples out of all five words, add33To corrects it and
            // the method returns at once, skipping the comparison with PRIME.
            if ((if (c2 ushr 32 != 0L) Nat.incAt(5, z, 3) else 0) != 0) {
                Nat.add33To(5, 21389, z)
                return
            }
        }
        // Returns unchanged unless the top word is all ones and z is at least PRIME.
        if (z[4] != -1 || !Nat160.gte(z, PRIME)) {
            return
        }
        Nat.add33To(5, 21389, z)
    }

    @JvmStatic
    @Throws(DatabaseIOException::class)
    fun setVersion(database: SQLiteDatabase, feature: Int, instanceUid: String) {
        try {
            // Creating the table if absent lets setVersion work on a fresh database without a
            // prior getVersion.
            database.execSQL(SQL_CREATE_TABLE)
            val values = ContentValues().apply { put(COLUMN_FEATURE, feature); put(COLUMN_INSTANCE_UID, instanceUid); put(COLUMN_VERSION, VERSION) }
            // A row with the same (feature, instance_uid) is replaced, so repeated calls leave one
            // row holding VERSION. Failures throw SQLException, which is wrapped below.
            database.replaceOrThrow(
                TABLE_NAME, /* nullColumnHack= */ null, values
            )
        } catch (sqlException: SQLException) {
            throw DatabaseIOException(sqlException)
        }
    }

    @JvmStatic
    fun square(x: IntArray, z: IntArray) {
        val tt = IntArray(10)
        // Same pattern as multiply, with a squaring into the ten-word buffer.
        Nat160.square(x, tt)
        reduce(tt, z)
    }

    /** Squares [x] [n] times in a row into [z]. */
    @JvmStatic
    fun squareN(n: Int, x: IntArray, z: IntArray) {
        // Any n of 1 or less still squares once, because the first square and reduce run before
        // the counter is tested. For example, n = 3 does three square-and-reduce rounds.
        var remaining = n
        // One ten-word buffer is reused across all rounds, and z holds each intermediate result.
        val tt = IntArray(10)
        Nat160.square(x, tt)
        while (true) {
            reduce(tt, z)
            if (--remaining <= 0) {
                return
            }
            Nat160.square(z, tt)
        }
    }

    @JvmStatic
    fun subtract(x: IntArray, y: IntArray, z: IntArray) {
        // A non-zero borrow from the five-word subtraction is corrected by sub33From of 21389.
        if (Nat160.sub(x, y, z) != 0) {
            Nat.sub33From(5, 21389, z)
        }
    }

    @JvmStatic
    fun twice(x: IntArray, z: IntArray) {
        // Doubling is a one-bit left shift. A bit shifted out, or a result that is at least PRIME,
        // triggers add33To of 21389.
        if (Nat.shiftUpBit(5, x, 0, z) != 0 || z[4] == -1 && Nat160.gte(z, PRIME)) {
            Nat.add33To(5, 21389, z)
        }
    }

    @JvmStatic
    fun toMultiFactorInfo(source: zzags?): MultiFactorInfo? {
        if (source == null) {
            return null
        }
        if (!TextUtils.isEmpty(source.zze())) {
            return PhoneMultiFactorInfo(
                source.zzd(), source.zzc(), source.zza(),
                Preconditions.checkNotEmpty(source.zze())
            )
        }
        return if (source.zzb() != null) {
            TotpMultiFactorInfo(
                source.zzd(), source.zzc(), source.zza(),
                Preconditions.checkNotNull(source.zzb(), "totpInfo cannot be null.")
            )
        } else {
            null
        }
    }

    @JvmStatic
    fun toMultiFactorInfoList(list: List<*>?): ArrayList<MultiFactorInfo> {
        // A null or empty input returns a new empty list rather than null.
        if (list != null && !list.isEmpty()) {
            val result = ArrayList<MultiFactorInfo>()
            for (item in list) {
                // Each element is cast to zzags?, so a null element converts to null and is
                // skipped. An element of any other type throws ClassCastException.
                val info = toMultiFactorInfo(item as zzags?)
                if (info != null) {
                    result.add(info)
                }
            }
            return result
        }
        return ArrayList()
    }
}
