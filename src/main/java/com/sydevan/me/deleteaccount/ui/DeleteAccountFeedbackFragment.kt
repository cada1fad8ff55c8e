/*
 * Shows a feedback form before account deletion, where the user can tick key areas and type free
 * text, then deletes the account by one of two paths. onCreateView binds the layout by hand into a
 * DeleteFeedbackBinding. onViewCreated then creates the view models, loads key areas from config
 * into keyAreasLiveData, and hands this fragment as listener to both the KeyAreaAdapter and the
 * CharCountWatcher. onFormChanged refreshes the submit button and the character counter. Each
 * delete click logs an event, shows the host's loader and calls deleteAccount; the loader is
 * hidden when a result LiveData emits.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.me.App
import com.solmeno.data.remote.AMRApiManager
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.use_case.login.LoginUseCase
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel
import com.kfc.bahrain.R
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea
import com.torlevex.api.repo.DeleteAccountAdpRepo
import app.lib.core.common.support.util.BaseFragment
import app.shared.core.common.support.util.CharCountWatcher
import app.shared.core.common.support.util.ChildViewFinder
import app.common.core.shared.support.util.ColorCompat
import app.common.core.shared.support.util.AppContainer as ConfigHolder
import app.shared.core.common.support.util.DeleteAccountCallback
import app.common.core.shared.support.util.DeleteAccountViewModel
import app.shared.core.common.support.util.DeleteFeedbackBinding
import app.common.core.shared.support.util.DependencyHolder
import app.shared.core.common.support.util.FormBinding
import app.shared.core.common.support.util.KeyAreaAdapter
import app.common.core.shared.support.util.LocaleProvider
import app.common.core.shared.support.util.LoginHost
import app.common.core.shared.support.util.StringUtils
import app.shared.core.common.support.util.ToolbarBinding

class DeleteAccountFeedbackFragment : BaseFragment(), View.OnClickListener,
    KeyAreaAdapter.KeyAreaFormListener {

    /**
     * Set in onAttach and cleared in onDestroy; it is only used to show and hide the loader.
     */
    private var loginHost: LoginHost? = null
    /**
     * Built in onCreateView and nulled in onDestroyView, so every access goes through safe calls
     * and does nothing while no view exists.
     */
    private var binding: DeleteFeedbackBinding? = null

    private var feedbackViewModel: DeleteAccountViewModel? = null
    private var loginViewModel: SolmeNoLoginViewModel?=null

    /**
     * Empty until keyAreasLiveData delivers unhandled content, so until then no area counts as
     * selected and getSelectedKeyAreas returns null.
     */
    private var feedbackKeyAreas: List<FeedbackKeyArea> = emptyList()

    /**
     * The button turns on when at least one key area is ticked or the trimmed feedback has text.
     * For example, if only spaces are typed and nothing is ticked, the button stays disabled and
     * grey.
     */
    private fun updateSubmitButton() {
        binding?.btnProceed?.let { btn ->
            val isAnyKeyAreaSelected = !StringUtils.isEmpty(getSelectedKeyAreas())
            val isFeedbackFilled = !StringUtils.isEmpty(binding?.form?.etFeedback?.text.toString().trim())
            btn.isSelected = isAnyKeyAreaSelected || isFeedbackFilled
            if (btn.isSelected) {
                btn.isEnabled = true
                btn.setTextColor(
                    ColorCompat.getColor(
                        LocaleProvider.getInstance(App.getAppContext()).context,
                        R.color.white
                    )
                )
            } else {
                btn.isEnabled = false
                btn.setTextColor(
                    ColorCompat.getColor(
                        LocaleProvider.getInstance(App.getAppContext()).context,
                        R.color.c_697077
                    )
                )
            }
        }
    }

    /**
     * Joins the keyArea of each selected area with commas, in list order and with no spaces, and
     * returns null when none is selected. For example, if the first and third of three areas are
     * ticked, the result is "first,third". This string is also sent as a logged event parameter.
     */
    private fun getSelectedKeyAreas(): String? {
        var result: String? = null
        for (area in feedbackKeyAreas) {
            if (area.isSelected) {
                if (StringUtils.isEmpty(result)) {
                    result = area.keyArea
                } else {
                    result = "$result,${area.keyArea}"
                }
            }
        }

        return result
    }

    /**
     * Counts the untrimmed length, unlike the submit check. For example, 12 typed characters show
     * "12" followed by the localized s_max_char text.
     */
    private fun updateCharCount() {
        binding?.form?.tvMaxChar?.let {
            it.text = (binding?.form?.etFeedback?.text?.length).toString() + LocaleProvider.getInstance(
                App.getAppContext()
            ).getString(R.string.s_max_char)
        }
    }

    /**
     * Called back by the adapter and the text watcher, which both receive this fragment as
     * listener.
     */
    override fun onFormChanged() {
        updateSubmitButton()
        updateCharCount()
    }

    /**
     * Fails at once with IllegalStateException if the host context is not a LoginHost, because
     * later code relies on it for the loader.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginHost) {
            loginHost = context
        } else {
            throw IllegalStateException(context.resources.getString(com.pelrolia.sdk.R.string.host_must_implement_iloginhost))
        }
    }

    private fun deleteAccount() {
        // Loyalty accounts are removed through the AMR API, all others through ADP
        if (feedbackViewModel?.isLoyaltyEnabled() == true && feedbackViewModel?.isLoyaltyAccountLinked() == true) {
            val deleteRequest = DeleteRequest("KFC")
            val dataLoginResponseData = loginViewModel?.deleteAmrAccountApi(deleteRequest)
            // Bound to viewLifecycleOwner; any emission hides the loader, whether the call
            // succeeded or not.
            dataLoginResponseData?.observe(viewLifecycleOwner) {
                loginHost?.showLoader(false)
            }
        } else {
            // Copied into a local val so the nullable property can be smart-cast.
            val viewModel = feedbackViewModel
            if (viewModel != null) {
                val deleteAccLiveData = viewModel.deleteAccLiveData
                val failureResponseLiveData = viewModel.failureResponseLiveData
                val adpDataManager = viewModel.repository.dataManagerProvider.adpDataManager
                val repo = DeleteAccountAdpRepo(adpDataManager)
                val callback = DeleteAccountCallback()
                // The callback writes into the view model's own LiveData, so the result reaches
                // the observers registered in onViewCreated, and they hide the loader.
                callback.deleteAccLiveData = deleteAccLiveData
                callback.failureLiveData = failureResponseLiveData
                repo.hitDeleteAccountApi(callback)
            }
        }

    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                feedbackViewModel?.logEvent(
                    "FeedBackForm",
                    "Cancel",
                    null,
                    null
                )
                back()
            }

            // Logs the selected areas and the raw feedback text. It then shows the loader before
            // deletion starts.
            R.id.btn_proceed -> {
                feedbackViewModel?.logEvent(
                    "FeedBackForm",
                    "SUBMIT&DELETE",
                    getSelectedKeyAreas(),
                    binding?.form?.etFeedback?.text.toString()
                )
                loginHost?.showLoader(true)
                deleteAccount()
            }

            // The root layout gets this listener, but a click on it does nothing here.
            R.id.cons_main -> {

            }

            // Same deletion as proceed, but the event is logged without areas or feedback.
            R.id.tv_skip_and_del -> {
                feedbackViewModel?.logEvent(
                    "FeedBackForm",
                    "SKIP&DELETE",
                    null,
                    null
                )
                loginHost?.showLoader(true)
                deleteAccount()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_delete_account_feedback, container, false)
        // Binds the required views by hand; the first one missing is reported by its resource name
        var missingId = R.id.btn_proceed
        val btnProceed = ChildViewFinder.findChildViewById(view, R.id.btn_proceed) as AppCompatButton?
        if (btnProceed != null) {
            // The root is cast to ConstraintLayout and later passed twice to the binding, once as
            // root and once as consMain.
            val consMain = view as ConstraintLayout
            missingId = R.id.frame_form
            // frame_form, place_search_cont, tv_key_area_title and tv_title are only checked for
            // presence and are never stored.
            if ((ChildViewFinder.findChildViewById(view, R.id.frame_form) as FrameLayout?) != null) {
                missingId = R.id.root_key_area
                val rootKeyArea = ChildViewFinder.findChildViewById(view, R.id.root_key_area)
                if (rootKeyArea != null) {
                    // The form's children are looked up inside rootKeyArea rather than the whole
                    // layout. missingFormId tracks which of them is being checked.
                    var missingFormId = R.id.et_delete_feedback
                    val etFeedback =
                        ChildViewFinder.findChildViewById(rootKeyArea, R.id.et_delete_feedback) as AppCompatEditText?
                    if (etFeedback != null) {
                        missingFormId = R.id.place_search_cont
                        if ((ChildViewFinder.findChildViewById(rootKeyArea, R.id.place_search_cont) as RelativeLayout?) != null) {
                            missingFormId = R.id.rv_key_area
                            val rvKeyArea =
                                ChildViewFinder.findChildViewById(rootKeyArea, R.id.rv_key_area) as RecyclerView?
                            if (rvKeyArea != null) {
                                missingFormId = R.id.tv_key_area_title
                                if ((ChildViewFinder.findChildViewById(rootKeyArea, R.id.tv_key_area_title) as AppCompatTextView?) != null) {
                                    missingFormId = R.id.tv_max_char
                                    val tvMaxChar =
                                        ChildViewFinder.findChildViewById(rootKeyArea, R.id.tv_max_char) as TextView?
                                    if (tvMaxChar != null) {
                                        val form = FormBinding(rootKeyArea as ConstraintLayout, etFeedback, rvKeyArea, tvMaxChar)
                                        missingId = R.id.root_toolbar
                                        val rootToolbar = ChildViewFinder.findChildViewById(view, R.id.root_toolbar)
                                        if (rootToolbar != null) {
                                            val toolbar = ToolbarBinding.bind(rootToolbar)
                                            missingId = R.id.tv_skip_and_del
                                            val skipAndDelete =
                                                ChildViewFinder.findChildViewById(view, R.id.tv_skip_and_del) as AppCompatTextView?
                                            if (skipAndDelete != null) {
                                                missingId = R.id.tv_title
                                                if ((ChildViewFinder.findChildViewById(view, R.id.tv_title) as AppCompatTextView?) != null) {
                                                    binding = DeleteFeedbackBinding(consMain, btnProceed, consMain, form, toolbar, skipAndDelete)
                                                    return consMain
                                                }
                                            }
                                        }
                                        // Reached when root_toolbar, tv_skip_and_del or tv_title
                                        // is absent; missingId names that view.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Reached when one of the form's children is absent. The name is resolved from
                    // missingFormId through rootKeyArea's resources.
                    throw NullPointerException(
                        "Missing required view with ID: " + rootKeyArea.resources.getResourceName(missingFormId)
                    )
                }
            }
        }
        // Reached when btn_proceed, frame_form or root_key_area is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        loginHost = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * View models are created before any observer uses them. The key area value is set after its
     * observer is attached, and the listeners and initial states come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE resizes the window for the soft keyboard, so the form is not covered while
        // typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding?.toolbar?.title?.text =
            LocaleProvider.getInstance(App.getAppContext()).getString(R.string.s_final_step)

        val factory = DependencyHolder.getInstance().getViewModelFactory()
        feedbackViewModel =
            ViewModelProvider(this, factory).get(
                DeleteAccountViewModel::class.java
            )
        // Built directly rather than through ViewModelProvider, so a new instance is made each
        // time the view is created. The !! throws if the AMR service is null.
        loginViewModel = SolmeNoLoginViewModel(
            LoginUseCase(
                SolmeNoLoginFlowRepositoryImpl
                    (AMRApiManager.Instance.amrApiManagerInstance.amrPelroliaService!!))
        )

        // Both the failure and the success LiveData only hide the loader; nothing else reacts to
        // the delete result here.
        feedbackViewModel?.failureResponseLiveData?.observe(viewLifecycleOwner) {
            loginHost?.showLoader(false)
        }
        feedbackViewModel?.deleteAccLiveData?.observe(viewLifecycleOwner) {
            loginHost?.showLoader(false)
        }
        // getContentIfNotHandled makes one Event rebuild the adapter at most once. A redelivery of
        // the same Event is ignored.
        feedbackViewModel?.keyAreasLiveData?.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { areas ->
                feedbackKeyAreas = areas
                binding?.form?.rvKeyArea?.adapter = KeyAreaAdapter(areas, this)
            }
        }
        // Any link in the config chain may be null, so the Event can wrap null. If that null comes
        // back from getContentIfNotHandled, the let is skipped, no adapter is set and the list
        // stays empty.
        feedbackViewModel?.keyAreasLiveData?.value =
            Event(ConfigHolder.getInstance()?.configStore?.getConfig()?.configModel?.feedbackKeyAreas)

        binding?.btnProceed?.setOnClickListener(this)
        binding?.skipAndDelete?.setOnClickListener(this)
        binding?.consMain?.setOnClickListener(this)
        binding?.toolbar?.backButton?.setOnClickListener(this)
        // Sets the counter and button state once before any typing, so the button starts disabled
        // while nothing is selected or typed.
        updateCharCount()
        binding?.form?.etFeedback?.addTextChangedListener(CharCountWatcher(this))
        updateSubmitButton()
    }
}
