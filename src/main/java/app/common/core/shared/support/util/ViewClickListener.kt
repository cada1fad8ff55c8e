/*
 * Handles clicks in two ways selected by kind. Kind 0 treats owner as a MenuViewHolder and
 * argument as its MenuAdapter, and reacts to a product checkbox. Any other kind treats owner as a
 * HomeInfoFragment and argument as the PopupWindow to close.
 */
package app.common.core.shared.support.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatCheckBox
import com.sydevan.me.ui.home.HomeInfoFragment
import com.sydevan.me.ui.home.menu.menu.MenuAdapter
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder
import com.torlevex.api.db.entity.menu.ProductUiDto

class ViewClickListener(
    val kind: Int,
    val owner: Any,
    val argument: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder: MenuViewHolder = owner as MenuViewHolder
                // A holder with no adapter position (-1) ignores the click entirely, with no
                // animation.
                if (holder.adapterPosition == -1)
                else {
                    val adapterPosition = holder.adapterPosition
                    val checked = (view as AppCompatCheckBox).isChecked
                    val adapter = argument as MenuAdapter
                    // The listener hears about the product only when the position is inside the
                    // current list; the pulse below runs either way.
                    if (adapterPosition < adapter.currentList.size) {
                        val product = adapter.currentList[adapterPosition] as ProductUiDto
                        adapter.productListener.onProductChecked(product, checked)
                    }
                    // Scale-up goes to 1.5 times over 200 ms; the set that scales back to 1 is not
                    // started here but handed to ChainAnimatorListener on scale-up.
                    val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f)
                    val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f)
                    val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f)
                    val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f)
                    val scaleDown = AnimatorSet()
                    scaleDown.playTogether(scaleDownX, scaleDownY)
                    scaleDown.duration = 200
                    scaleDown.interpolator = ScaleInterpolator()
                    val scaleUp = AnimatorSet()
                    scaleUp.playTogether(scaleUpX, scaleUpY)
                    scaleUp.duration = 200
                    scaleUp.interpolator = ScaleInterpolator()
                    scaleUp.addListener(ChainAnimatorListener(scaleDown))
                    scaleUp.start()
                }
            }
            else -> {
                val viewHelper: HomeInfoFragment = owner as HomeInfoFragment
                val popupWindow: PopupWindow = argument as PopupWindow
                // The listener, when present, is told before the popup closes.
                viewHelper.listener?.onDismissRequested()
                popupWindow.dismiss()
            }
        }
    }
}
