/*
 * Lists recorded throwables in a RecyclerView, one row each showing class, message, tag and date.
 * Binding a row stores the throwable's id in its view holder, and a click on the row passes that
 * id to the ThrowableClickListener given to the constructor.
 */
package app.common.core.shared.support.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chuckerteam.chucker.databinding.ChuckerListItemThrowableBinding as ThrowableItemBinding
import app.common.core.shared.support.util.RecordedThrowable as ThrowableSummary
import com.solmeno.R

import java.text.DateFormat

class ThrowableListAdapter(@JvmField val listener: ThrowableClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list of exceptions to show.
     */
    @JvmField
    var items: List<ThrowableSummary> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ThrowableViewHolder(ThrowableItemBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.chucker_list_item_throwable, parent, false)
    ))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ThrowableViewHolder.
        val throwableViewHolder = holder as ThrowableViewHolder
        val throwable = items[position]

        with (throwableViewHolder) {
            // Stores the id so that a later click on this row reports the throwable now bound to
            // it.
            selectedTimestamp = throwable.id
            with(binding) {
                clazz.text = throwable.clazz
                message.text = throwable.message
                tag.text = throwable.tag
                // Short date and medium time in the default locale. A new formatter is made on
                // every bind.
                date.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(throwable.date)
            }
        }
    }

    interface ThrowableClickListener { fun onThrowableClick(throwableId: Long) }

    inner class ThrowableViewHolder(@JvmField val binding: ThrowableItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        @JvmField
        var selectedTimestamp: Long? = null
        /**
         * The whole row, not a child view, receives the click.
         */
        init { itemView.setOnClickListener(this) }

        override fun onClick(v: View) {
            // Before the first bind the id is null, and a click does nothing.
            selectedTimestamp?.let { listener.onThrowableClick(it) }
        }
    }
}
