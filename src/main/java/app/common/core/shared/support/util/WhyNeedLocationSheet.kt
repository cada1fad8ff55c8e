/*
 * Shows a non-draggable bottom sheet explaining why location is needed, which cannot be dismissed
 * by touching outside it. onCreate and onCreateDialog apply the CustomDialog style and state 3.
 * onCreateView inflates the layout and checks every expected child view before building the
 * binding. onViewCreated wires the two buttons to onClick, and onStart sets state 3 and
 * non-draggable again on the sheet frame. binding lives from onCreateView until onDestroy.
 */
package app.common.core.shared.support.util

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kfc.bahrain.R

class WhyNeedLocationSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds the root and the two clickable views. It is null before onCreateView and after
     * onDestroy, hence the safe calls in onViewCreated.
     */
    @JvmField
    var binding: WhyLocationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getTheme returns the same CustomDialog style, so the dialog built below and the fragment
        // use one theme.
        setStyle(1, R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(
            requireContext(), R.style.CustomDialog
        )
        // State 3 is set on the dialog's behavior before it is shown; onStart sets it again on the
        // sheet frame's behavior.
        dialog.behavior.state = 3
        dialog.setCanceledOnTouchOutside(false)
        // Key events for the dialog are routed to DialogKeyListener.
        dialog.setOnKeyListener(DialogKeyListener())
        val window = dialog.window
        if (window != null) {
            // Input mode 16 is applied only when the dialog has a window.
            window.setSoftInputMode(16)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_why_need_location, container, false)
        // Every view of the layout must be present; the first missing one is reported by name
        var id = R.id.btn_proceed
        // Only btnProceed and ivCross are kept; the other views are only required to exist.
        val btnProceed = ViewBindings.findChildViewById<View>(view, R.id.btn_proceed) as CardView?
        if (btnProceed != null) {
            id = R.id.iv_accurate_delivery
            if ((ViewBindings.findChildViewById<View>(view, R.id.iv_accurate_delivery) as AppCompatImageView?) != null) {
                id = R.id.iv_cross
                val ivCross = ViewBindings.findChildViewById<View>(view, R.id.iv_cross) as AppCompatImageView?
                if (ivCross != null) {
                    id = R.id.iv_enhanced_experience
                    if ((ViewBindings.findChildViewById<View>(view, R.id.iv_enhanced_experience) as AppCompatImageView?) != null) {
                        id = R.id.iv_logo
                        if ((ViewBindings.findChildViewById<View>(view, R.id.iv_logo) as ImageView?) != null) {
                            id = R.id.iv_real_time_tracking
                            if ((ViewBindings.findChildViewById<View>(view, R.id.iv_real_time_tracking) as AppCompatImageView?) != null) {
                                id = R.id.iv_safe_secure
                                if ((ViewBindings.findChildViewById<View>(view, R.id.iv_safe_secure) as AppCompatImageView?) != null) {
                                    id = R.id.tv_accurate_delivery
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_accurate_delivery) as TextView?) != null) {
                                        id = R.id.tv_accurate_delivery_des
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_accurate_delivery_des) as TextView?) != null) {
                                            id = R.id.tv_enhanced_experience
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.tv_enhanced_experience) as TextView?) != null) {
                                                id = R.id.tv_enhanced_experience_des
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_enhanced_experience_des) as TextView?) != null) {
                                                    id = R.id.tv_proceed
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_proceed) as TextView?) != null) {
                                                        id = R.id.tv_real_time_tracking
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_real_time_tracking) as TextView?) != null) {
                                                            id = R.id.tv_real_time_tracking_des
                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.tv_real_time_tracking_des) as TextView?) != null) {
                                                                id = R.id.tv_safe_secure
                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_safe_secure) as TextView?) != null) {
                                                                    id = R.id.tv_safe_secure_des
                                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_safe_secure_des) as TextView?) != null) {
                                                                        id = R.id.tv_title
                                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?) != null) {
                                                                            // The root must be a NestedScrollView, or the cast
                                                                            // throws after all the checks have passed.
                                                                            val root = view as NestedScrollView
                                                                            binding = WhyLocationBinding(root, btnProceed, ivCross)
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the fragment no longer holds its views once it is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        var frameLayout: FrameLayout? = null
        // dialog can be null here. The sheet frame is looked up by design_bottom_sheet from
        // com.solmeno.R; if it is absent, both settings below are skipped.
        if (dialog != null) frameLayout = dialog?.findViewById(com.solmeno.R.id.design_bottom_sheet)
        val bottomSheetBehavior: BottomSheetBehavior<*>?
        if (frameLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
        } else {
            bottomSheetBehavior = null
        }
        // Both calls do nothing when no sheet frame was found.
        bottomSheetBehavior?.state = 3
        // With dragging off, the sheet cannot be swiped away.
        bottomSheetBehavior?.isDraggable = (false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set binding; the fragment itself is the listener for both
        // views.
        binding?.btnProceed?.setOnClickListener(this)
        binding?.ivCross?.setOnClickListener(this)
    }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    /**
     * Both buttons only dismiss the sheet, and clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        val resId = v?.id
        when (resId) {
            R.id.iv_cross -> {
                dismiss()
            }
            R.id.btn_proceed -> {
                dismiss()
            }
        }
    }
}
