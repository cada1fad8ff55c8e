/*
 * Holds one recorded throwable's id, tag, date, class, message and content as nullable fields,
 * with value equality and hashing over all six.
 */
package app.common.core.shared.support.util

class RecordedThrowable {

    var id: Long? = null
    var tag: String? = null
    var date: Long? = null
    var clazz: String? = null
    var message: String? = null
    var content: String? = null

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is RecordedThrowable) return false

        if (this.id != other.id) return false

        if (this.tag != other.tag) return false

        if (this.date != other.date) return false

        if (this.clazz != other.clazz) return false

        if (this.message != other.message) return false

        if (this.content != other.content) return false

        return true

    }

    override fun hashCode(): Int {

        // Kotlin's nullable hashCode gives 0 for null, so an instance with every field null hashes
        // to 0. Because equals compares the same six fields, equal instances always produce equal
        // hashes.
        var result = id.hashCode()

        result = 31 * result + tag.hashCode()

        result = 31 * result + date.hashCode()

        result = 31 * result + clazz.hashCode()

        result = 31 * result + message.hashCode()

        result = 31 * result + content.hashCode()

        return result

    }

    override fun toString(): String {

        return "RecordedThrowable(id=$id, tag=$tag, date=$date, clazz=$clazz, message=$message, content=$content)"

    }

}
