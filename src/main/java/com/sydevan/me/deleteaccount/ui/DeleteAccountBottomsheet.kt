/*
 * Shows one bottom sheet that serves three confirmations, chosen by an integer type read from the
 * fragment arguments. Type 2 is the deactivation prompt, type 3 the deletion confirmation and type
 * 4 the order-in-progress notice. onCreate reads the type, onCreateView binds the views, and
 * onViewCreated sets the icon, texts and button style for the type before wiring clicks and the
 * view model. In onClick, the positive action also depends on the type, and getPopupName maps the
 * same type to the screen name used for tracking. The host must be a LoginHost, and it is told to
 * show or hide progress around deletion.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.common.core.shared.support.util.DeleteAccountConfirmationBinding
import app.common.core.shared.support.util.DeleteAccountViewModel
import app.common.core.shared.support.util.DependencyHolder
import app.common.core.shared.support.util.LocaleProvider
import app.common.core.shared.support.util.LoginHost
import com.sydevan.me.App
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelrolia.sdk.R

class DeleteAccountBottomsheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var viewModel: DeleteAccountViewModel? = null
    private var binding: DeleteAccountConfirmationBinding? = null
    private var host: LoginHost? = null
    /**
     * Defaults to 3 when no argument is given. A value other than 2, 3 or 4 keeps the layout's own
     * texts, and its positive button only dismisses.
     */
    private var bottomSheetType = 3

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = if (context is LoginHost) {
            context
        } else {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The sheet is dismissed first in every case, and then the action for the current type
            // runs.
            com.kfc.bahrain.R.id.btn_positive ->{
                dismiss()
                when(bottomSheetType){
                    2 -> {
                        // Type 2 records no tracking event and passes action code 4 to the host.
                        host?.handleAccountAction(4)
                    }

                    3 -> {
                        // Deletion shows the host's progress. The deleteAccountLiveData observer
                        // hides it again once a result is posted.
                        viewModel?.trackPopupEvent(getPopupName(), "ConfirmDeletion", null, null)
                        host?.showProgress(true)
                        viewModel?.deleteAccount()
                    }

                    4 -> {
                        // Records "TrackOrder" under "OrderInProgressPopup", then passes action
                        // code 5 to the host.
                        viewModel?.trackPopupEvent(getPopupName(), "TrackOrder", null, null)
                        host?.handleAccountAction(5)
                    }
                }
            }

            com.kfc.bahrain.R.id.iv_cross, com.kfc.bahrain.R.id.btn_negative -> {
                // The close icon and the negative button share this path, and the event name
                // follows the current type via getPopupName.
                viewModel?.trackPopupEvent(getPopupName(), "Cancel", null, null)
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog)
        // Arguments may be absent. A missing key keeps the current value, so the caller must use
        // exactly this key spelling for the type to take effect.
        arguments?.let {
            bottomSheetType = it.getInt("bottmsheet_type", bottomSheetType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            com.kfc.bahrain.R.layout.dialog_delete_account_confirmation,
            container,
            false
        )
        // Looks up every required child view, remembering the id being checked for the error message
        var missingId = com.kfc.bahrain.R.id.btn_negative
        val btnNegative = ViewBindings.findChildViewById<AppCompatButton>(view, com.kfc.bahrain.R.id.btn_negative)
        if (btnNegative != null) {
            missingId = com.kfc.bahrain.R.id.btn_positive
            val btnPositive = ViewBindings.findChildViewById<AppCompatButton>(view, com.kfc.bahrain.R.id.btn_positive)
            if (btnPositive != null) {
                missingId = com.kfc.bahrain.R.id.frame_des
                if (ViewBindings.findChildViewById<FrameLayout>(view, com.kfc.bahrain.R.id.frame_des) != null) {
                    missingId = com.kfc.bahrain.R.id.iv_cross
                    val ivCross = ViewBindings.findChildViewById<AppCompatImageView>(view, com.kfc.bahrain.R.id.iv_cross)
                    if (ivCross != null) {
                        missingId = com.kfc.bahrain.R.id.iv_emoji
                        val ivEmoji =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, com.kfc.bahrain.R.id.iv_emoji)
                        if (ivEmoji != null) {
                            missingId = com.kfc.bahrain.R.id.tv_dialog_description
                            val tvDialogDescription = ViewBindings.findChildViewById<AppCompatTextView>(
                                view,
                                com.kfc.bahrain.R.id.tv_dialog_description
                            )
                            if (tvDialogDescription != null) {
                                missingId = com.kfc.bahrain.R.id.tv_dialog_header
                                val tvDialogHeader = ViewBindings.findChildViewById<AppCompatTextView>(
                                    view,
                                    com.kfc.bahrain.R.id.tv_dialog_header
                                )
                                if (tvDialogHeader != null) {
                                    missingId = com.kfc.bahrain.R.id.v_middle_box
                                    if (ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.v_middle_box) != null) {
                                        missingId = com.kfc.bahrain.R.id.view
                                        if (ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.view) != null) {
                                            // The layout's root must be a LinearLayout, otherwise
                                            // this cast throws ClassCastException.
                                            val root = view as LinearLayout
                                            // Only seven views are kept; frame_des, v_middle_box
                                            // and view are checked for presence but not stored.
                                            binding = DeleteAccountConfirmationBinding(
                                                root,
                                                btnNegative,
                                                btnPositive,
                                                ivCross,
                                                ivEmoji,
                                                tvDialogDescription,
                                                tvDialogHeader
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
        // missingId names the first view that was not found, because it is set just before each
        // lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clears host and viewModel after the fragment is destroyed; the safe calls in onClick then do
     * nothing instead of failing.
     */
    override fun onDestroy() {
        super.onDestroy()
        host = null
        viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, since the fragment can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The texts come from LocaleProvider's context rather than the fragment's resources, so
        // the language follows that provider.
        when (bottomSheetType) {

            // Only type 2 restyles the positive button, with its own background and white text;
            // types 3 and 4 keep the button style from the layout.
            2 -> {
                binding?.run {
                    ivEmoji.setImageResource(com.kfc.bahrain.R.drawable.ic_emoji_account_deactivation)
                    tvDialogHeader.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_hope_this)
                    tvDialogDescription.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_your_info)
                    btnPositive.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_deactivate_acc)
                    btnNegative.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.cancel)
                    btnPositive.setBackgroundResource(com.kfc.bahrain.R.drawable.d_deactivate_acc_btn_bg)
                    btnPositive.setTextColor(
                        ContextCompat.getColor(
                            LocaleProvider.getInstance(App.getAppContext()).context,
                            com.kfc.bahrain.R.color.white
                        )
                    )
                }
            }

            3 -> {
                binding?.run {
                    ivEmoji.setImageResource(com.kfc.bahrain.R.drawable.ic_emoji_delete_acc_confirmation)
                    tvDialogHeader.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_are_you_sure)
                    tvDialogDescription.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_we_will)
                    btnPositive.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_confirm_del)
                    btnNegative.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.cancel)
                }
            }
            4 -> {
                binding?.run {
                    ivEmoji.setImageResource(com.kfc.bahrain.R.drawable.ic_emoji_delete_acc_track_order)
                    tvDialogHeader.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_oops_order)
                    tvDialogDescription.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.s_account_deletion_and_deactivation)
                    btnPositive.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.track_order).uppercase()
                    btnNegative.text = LocaleProvider.getInstance(App.getAppContext()).context
                        .getString(com.kfc.bahrain.R.string.cancel)
                }
            }

            else -> {}
        }
        // Listeners are attached after the texts are set, for every type including unknown ones.
        binding?.run {
            btnPositive.setOnClickListener(this@DeleteAccountBottomsheet)
            btnNegative.setOnClickListener(this@DeleteAccountBottomsheet)
            ivCross.setOnClickListener(this@DeleteAccountBottomsheet)
        }
        // Assigned after the listeners; until then viewModel is null, so a click would skip
        // tracking and deletion through the safe calls.
        viewModel = ViewModelProvider(
            this,
            DependencyHolder.getInstance().getViewModelFactory()
        )[DeleteAccountViewModel::class.java]
        viewModel?.loaderLiveData?.observe(this) { }

        // Any emission hides the progress, whatever the delivered value is.
        viewModel?.deleteAccountLiveData?.observe(this) {
            host?.showProgress(false)
        }
    }

    /**
     * Types 3 and any unknown value share "AreYouSurePopup", so tracking always has a name even
     * when the type matches no layout branch.
     */
    fun getPopupName(): String = when (bottomSheetType) {
        2 -> "AttentionPleasePopup"
        4 -> "OrderInProgressPopup"
        else -> "AreYouSurePopup"

    }
}
