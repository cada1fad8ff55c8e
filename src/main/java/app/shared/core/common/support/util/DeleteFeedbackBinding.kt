/*
 * Holds the delete-account feedback screen's views as typed fields, grouped as the outer screen,
 * its form and its toolbar. The outer and form holders are built by the caller from views it has
 * already found. Only the toolbar builds itself, by looking up the back button and title in a
 * given root view.
 */
package app.shared.core.common.support.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.kfc.bahrain.R

/** The views of fragment_delete_account_feedback. */
class DeleteFeedbackBinding(
    val root: ConstraintLayout,
    val btnProceed: AppCompatButton,
    val consMain: ConstraintLayout,
    val form: FormBinding,
    val toolbar: ToolbarBinding,
    val skipAndDelete: AppCompatTextView
)

/** The feedback form: the text, the key areas and the character count. */
class FormBinding(val root: ConstraintLayout, val etFeedback: AppCompatEditText, val rvKeyArea: RecyclerView, val tvMaxChar: TextView)

/** The screen's toolbar: back and title. */
class ToolbarBinding(val root: View, val backButton: AppCompatImageView, val title: TextView) {
    companion object {
        /**
         * Static so Java callers can call ToolbarBinding.bind(view) without the Companion. If
         * either id is missing, findViewById gives null and the non-null Kotlin parameters throw
         * at construction.
         */
        @JvmStatic
        fun bind(root: View) = ToolbarBinding(root, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_toolbar_title))
    }
}
