/*
 * A bottom sheet asking the user to enable notifications. onCreateView inflates the layout and
 * checks that every required view is present. onStart pins the dialog to the bottom of the screen.
 * onViewCreated gets the shared view model, starts the looping bell animation and wires the three
 * buttons. binding is set in onCreateView and read in onViewCreated, so it relies on the fragment
 * lifecycle running them in that order.
 */
package app.common.core.shared.support.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.pelrolia.sdk.R

class NotificationPermissionBottomSheet :
    com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so other screens in that activity using the same factory get
     * the same instance.
     */
    lateinit var homeViewModel: OnboardingController
    /**
     * Holds the root and the four child views this class uses; assigned again on each
     * onCreateView.
     */
    lateinit var binding: FragmentNotificationPermissionInfoBottomSheetBinding

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(com.kfc.bahrain.R.layout.fragment_notification_permission_info_bottom_sheet, container, false)
        // i always holds the ID of the view being checked, so the final exception names the first
        // missing view. For example, if iv_cross is absent, i is iv_cross when the chain falls
        // through.
        var i = com.kfc.bahrain.R.id.btn_cancel_text
        // Several views are only checked for presence and are not kept, but the layout must still
        // contain them.
        if ((ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.btn_cancel_text) as TextView?) != null) {
            i = com.kfc.bahrain.R.id.btn_enable_text
            if ((ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.btn_enable_text) as TextView?) != null) {
                i = com.kfc.bahrain.R.id.btn_icon
                if ((ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.btn_icon) as ImageView?) != null) {
                    i = R.id.cl_container
                    if ((ViewBindings.findChildViewById<View>(view, R.id.cl_container) as ConstraintLayout?) != null) {
                        i = com.kfc.bahrain.R.id.iv_cross
                        val view2 = ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.iv_cross) as AppCompatImageView?
                        if (view2 != null) {
                            i = com.kfc.bahrain.R.id.lottie_view
                            val lottieAnimationView = ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.lottie_view) as LottieAnimationView?
                            if (lottieAnimationView != null) {
                                i = com.kfc.bahrain.R.id.rlCancelNotification
                                val rLCancelNotification = ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.rlCancelNotification) as RelativeLayout?
                                if (rLCancelNotification != null) {
                                    i = com.kfc.bahrain.R.id.rlEnableNotification
                                    val rlEnableNotification = ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.rlEnableNotification) as RelativeLayout?
                                    if (rlEnableNotification != null) {
                                        i = com.kfc.bahrain.R.id.tv_msg
                                        if ((ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.tv_msg) as AppCompatTextView?) != null) {
                                            i = com.kfc.bahrain.R.id.tv_title
                                            if ((ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.tv_title) as AppCompatTextView?) != null) {
                                                i = com.kfc.bahrain.R.id.v_middle_box
                                                if (ViewBindings.findChildViewById<View>(view, com.kfc.bahrain.R.id.v_middle_box) != null) {
                                                    // The root must be a LinearLayout; any other root
                                                    // type throws ClassCastException here.
                                                    val view3 = view as LinearLayout
                                                    binding = FragmentNotificationPermissionInfoBottomSheetBinding(
                                                        view3,
                                                        view2,
                                                        lottieAnimationView,
                                                        rLCancelNotification,
                                                        rlEnableNotification
                                                    )
                                                    return view3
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
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that view's ID.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i)))
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // With no dialog or no window, the layout is left unchanged.
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                val attributes = WindowUtils.layoutParams(0, window)
                // 80 is Gravity.BOTTOM, so the sheet sits on the bottom edge.
                attributes.gravity = 80
                // Width follows the screen width from TextFieldHelper. Height -2 is WRAP_CONTENT,
                // so the sheet is as tall as its content.
                attributes.width = TextFieldHelper.screenWidth()
                attributes.height = -2
                window.setAttributes(attributes)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = requireActivity()
        DependencyHolder.getInstance()
        val dd = DependencyHolder.viewModelFactory()
        homeViewModel = ViewModelProvider(activity, dd).get(OnboardingController::class.java)

        val lottieView = binding.lottieView
        // The animation loads from the named asset; repeat count -1 loops forever and mode 1
        // restarts each loop from the beginning.
        lottieView.setAnimation("notification_bell.zip")
        lottieView.setRepeatCount(-1)
        lottieView.setRepeatMode(1)
        lottieView.playAnimation()

        // The close icon, the cancel row and the enable row each get a separate listener that
        // holds this fragment.
        val closeListener = ClickActionListener(this, 4)
        binding.ivCross.setOnClickListener(closeListener)

        val cancelListener = ClickAction(this, 2)
        binding.rlCancelNotification.setOnClickListener(cancelListener)

        val enableListener = EnableNotificationListener(this)
        binding.rlEnableNotification.setOnClickListener(enableListener)
    }
}
