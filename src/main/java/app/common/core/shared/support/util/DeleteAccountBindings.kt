package app.common.core.shared.support.util

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The views of dialog_delete_account_attention. */
class AttentionPopupBinding(
    val root: LinearLayout,
    val btnDeactivateAcc: AppCompatButton,
    val btnDeleteAcc: AppCompatButton,
    val btnNegative: AppCompatButton,
    val ivCross: AppCompatImageView,
    val ivEmoji: AppCompatImageView,
    val tvTwo: AppCompatTextView
)

/** The views of dialog_delete_account_confirmation. */
class DeleteAccountConfirmationBinding(
    val root: LinearLayout,
    val btnNegative: AppCompatButton,
    val btnPositive: AppCompatButton,
    val ivCross: AppCompatImageView,
    val ivEmoji: AppCompatImageView,
    val tvDialogDescription: AppCompatTextView,
    val tvDialogHeader: AppCompatTextView
)
