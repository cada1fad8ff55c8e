/*
 * Routes a view click to one of four handlers chosen by kind, casting target to the type that
 * branch expects. Kind 0 opens a product from a list row, 1 clears a search field, 2 dismisses a
 * bottom sheet, and any other value drives the overflow controls.
 */
package app.common.core.shared.support.util

import android.view.View
import android.widget.EditText

import com.sydevan.me.ui.home.adapters.BestSellerAdapter
import com.pelrolia.sdk.R

class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                val holder = target as BestSellerAdapter.ViewHolder
                val adapter: BestSellerAdapter =
                    holder.adapter
                val position: Int =
                    holder.getAdapterPosition()
                // A position of -1 means the holder is not bound to an adapter position, so the
                // click is dropped.
                if (holder.getAdapterPosition() != -1) {
                    BestSellerAdapter.onProductClicked(adapter, position)
                }
                return
            }
            1 -> {
                val input = target as ClearableSearchInput
                val editText: EditText? = input.editText
                // Without an EditText nothing is cleared and onTextCleared is not called.
                if (editText != null) {
                    editText.getText()?.clear()
                    input.onTextCleared()
                }
                return
            }
            2 -> {
                (target as com.google.android.material.bottomsheet.BottomSheetDialogFragment).dismiss()
                return
            }
        }
        val controls = target as OverflowControlsManager
        controls.onControlClicked()
        // it must be non-null here; a view whose ID matches neither overflow button only triggers
        // onControlClicked.
        if (it!!.getId() == R.id.exo_overflow_show) {
            controls.overflowShowAnimator.start()
        } else if (it.getId() == R.id.exo_overflow_hide) {
            controls.overflowHideAnimator.start()
        }
        return
    }
}
