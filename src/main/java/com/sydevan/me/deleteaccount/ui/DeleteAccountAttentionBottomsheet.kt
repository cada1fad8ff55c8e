/*
 * Shows a bottom sheet that warns the user before account deletion and offers delete, cancel or
 * close, and deactivate actions. onAttach requires the hosting context to be a LoginHost.
 * onCreateView builds the binding only when every expected child view is present. onViewCreated
 * wires the clicks, gets the view model from the shared factory, and adjusts the icon and the
 * highlighted text. onClick records popup events through the view model, starts deletion or hands
 * control back to the host, and the progress shown for deletion is hidden again when
 * deleteAccountLiveData emits.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.common.core.shared.support.util.AttentionPopupBinding
import app.common.core.shared.support.util.DeleteAccountViewModel
import app.common.core.shared.support.util.DependencyHolder
import app.common.core.shared.support.util.LoginHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelrolia.sdk.R

class DeleteAccountAttentionBottomsheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned only in onViewCreated, so onClick depends on that having run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeleteAccountViewModel
    private var binding: AttentionPopupBinding? = null
    private var host: LoginHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any context that is not a LoginHost fails at once with an
        // IllegalStateException, so host is non-null from here on until the fragment is discarded.
        host = if (context is LoginHost) {
            context
        } else {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Delete records a "Delete" event, turns the host's progress on and starts deletion;
            // the progress is switched off only by the deleteAccountLiveData observer set up in
            // onViewCreated.
            com.kfc.bahrain.R.id.btn_delete_acc -> {
                viewModel.trackPopupEvent("AttentionPleasePopup", "Delete", null, null)
                host?.showProgress(true)
                viewModel.deleteAccount()
            }


            // The close icon and the negative button share one handler, so both record the same
            // "Cancel" event before dismissing.
            com.kfc.bahrain.R.id.iv_cross, com.kfc.bahrain.R.id.btn_negative -> {
                viewModel.trackPopupEvent("AttentionPleasePopup", "Cancel", null, null)
                dismiss()
            }

            // Deactivate records no tracking event; the sheet is dismissed first and then the host
            // receives action code 2.
            com.kfc.bahrain.R.id.btn_deactivate_acc -> {
                dismiss()
                host?.handleAccountAction(2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied here because it must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the dialog fragment adds the
        // returned view itself.
        val view = inflater.inflate(com.kfc.bahrain.R.layout.dialog_delete_account_attention, container, false)
        // Looks up every required child view, remembering the id being checked for the error message
        var missingId = com.kfc.bahrain.R.id.btn_deactivate_acc
        val btnDeactivateAcc =
            ViewBindings.findChildViewById<AppCompatButton>(view, com.kfc.bahrain.R.id.btn_deactivate_acc)
        if (btnDeactivateAcc != null) {
            missingId = com.kfc.bahrain.R.id.btn_delete_acc
            val btnDeleteAcc =
                ViewBindings.findChildViewById<AppCompatButton>(view, com.kfc.bahrain.R.id.btn_delete_acc)
            if (btnDeleteAcc != null) {
                missingId = com.kfc.bahrain.R.id.btn_negative
                val btnNegative =
                    ViewBindings.findChildViewById<AppCompatButton>(view, com.kfc.bahrain.R.id.btn_negative)
                if (btnNegative != null) {
                    missingId = com.kfc.bahrain.R.id.frame_des
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, com.kfc.bahrain.R.id.frame_des) != null) {
                        missingId = com.kfc.bahrain.R.id.iv_cross
                        val ivCross =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, com.kfc.bahrain.R.id.iv_cross)
                        if (ivCross != null) {
                            missingId = com.kfc.bahrain.R.id.iv_emoji
                            val ivEmoji =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, com.kfc.bahrain.R.id.iv_emoji)
                            if (ivEmoji != null) {
                                missingId = com.kfc.bahrain.R.id.ll_horiztl_btn
                                if (ViewBindings.findChildViewById<LinearLayout>(view, com.kfc.bahrain.R.id.ll_horiztl_btn) != null) {
                                    missingId = com.kfc.bahrain.R.id.tv_del_permanent
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.kfc.bahrain.R.id.tv_del_permanent) != null) {
                                        missingId = com.kfc.bahrain.R.id.tv_four
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.kfc.bahrain.R.id.tv_four) != null) {
                                            missingId = com.kfc.bahrain.R.id.tv_third
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.kfc.bahrain.R.id.tv_third) != null) {
                                                missingId = com.kfc.bahrain.R.id.tv_two
                                                val tvTwo = ViewBindings.findChildViewById<AppCompatTextView>(
                                                    view,
                                                    com.kfc.bahrain.R.id.tv_two
                                                )
                                                if (tvTwo != null) {
                                                    missingId = com.kfc.bahrain.R.id.v_middle_box
                                                    if (ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.v_middle_box) != null) {
                                                        missingId = com.kfc.bahrain.R.id.view
                                                        if (ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.view) != null) {
                                                            // The layout's root must be a LinearLayout; any
                                                            // other root type would throw a ClassCastException
                                                            // here.
                                                            val root = view as LinearLayout
                                                            // Only seven of the checked views are kept in the
                                                            // binding; the rest are verified to exist and then
                                                            // dropped.
                                                            binding = AttentionPopupBinding(
                                                                root,
                                                                btnDeactivateAcc,
                                                                btnDeleteAcc,
                                                                btnNegative,
                                                                ivCross,
                                                                ivEmoji,
                                                                tvTwo
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId then holds the last id assigned
        // before the failed check. For example, if tv_third is absent, the message names tv_third.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references, since the fragment instance can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every handled click is routed to this fragment's onClick, which branches on the view id.
        binding?.apply {
            btnDeleteAcc.setOnClickListener(this@DeleteAccountAttentionBottomsheet)
            btnNegative.setOnClickListener(this@DeleteAccountAttentionBottomsheet)
            ivCross.setOnClickListener(this@DeleteAccountAttentionBottomsheet)
            btnDeactivateAcc.setOnClickListener(this@DeleteAccountAttentionBottomsheet)
        }

        // Scoped to this fragment, so the same view model instance survives recreation of the
        // sheet's view.
        viewModel = ViewModelProvider(
            this,
            DependencyHolder.getInstance().getViewModelFactory()
        )[DeleteAccountViewModel::class.java]
        viewModel.loaderLiveData.observe(this) { }

        // Any emission hides the progress, whatever the delivered value is.
        viewModel.deleteAccountLiveData.observe(this) {
            host?.showProgress(false)
        }
        // For Arabic the layout's icon is swapped for an Arabic version; other languages keep the
        // icon from the layout.
        if (viewModel.languageManager.isArabic()) {
            binding?.ivEmoji?.setImageResource(com.kfc.bahrain.R.drawable.ic_attention_sign_ar)
        }
        // Highlights the text from the first "and" (case-insensitive) through the first ")" in the
        // string, inclusive. Both searches start at index 0. For example, "and" at 10 and ")" at
        // 30 give start 10 and end 31.
        if (viewModel.shouldHighlightDeletionInfo()) {
            val spannableString = SpannableString(resources.getString(com.kfc.bahrain.R.string.s_all_your_n))
            val start = spannableString.indexOf("and", 0, true)
            val end = spannableString.indexOf(")", 0, true) + 1
            // If "and" is missing, start is -1. If ")" is missing, end is 0. If ")" comes before
            // "and", end is not greater than start. In each of these cases no span is applied.
            if (start >= 0 && end > start && end <= spannableString.length) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Makes the selected text bold
                spannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The string resource replaces the layout's text even when no span was applied.
            binding?.tvTwo?.text =spannableString
        }
    }
}
