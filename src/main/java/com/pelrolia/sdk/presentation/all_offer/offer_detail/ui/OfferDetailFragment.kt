/*
 * Shows the details of one loyalty offer chosen by a campaign id passed in the fragment arguments.
 * onCreateView reads the id and type, then setupViewModel builds the view model, shows a loader
 * and requests the offer. When the offer arrives, the banner, description list and action button
 * are filled. For type "PLACE_X_ORDER", transaction details are also observed to show
 * order-progress messages and an optional horizontal step list. Failures hide the loader and raise
 * a dialog, and back and action taps go to the host taken from the attached context.
 */
package com.pelrolia.sdk.presentation.all_offer.offer_detail.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailBinding
import com.pelrolia.sdk.domain.model.offerDetails.OrderStatusModel
import com.pelrolia.sdk.domain.model.reward_banner.OfferDescription
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase
import com.pelrolia.sdk.presentation.all_offer.ILoyaltyOffersHost
import com.pelrolia.sdk.presentation.all_offer.offer_detail.adapter.OfferDetailsAdapter
import com.pelrolia.sdk.presentation.all_offer.offer_detail.adapter.OrderTrackStatusAdapter
import com.pelrolia.sdk.presentation.all_offer.offer_detail.viewmodel.OfferDetailViewModel
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils

class OfferDetailFragment : Fragment() {
    private lateinit var mBinding: LoyaltyOfferDetailBinding
    private var superDeal: SuperDeal = SuperDeal()
    lateinit var mHost: ILoyaltyOffersHost
    private lateinit var offerDetailViewModel: OfferDetailViewModel
    /**
     * Zero means no campaign: setupViewModel runs, and a request is made, only when the argument
     * is nonzero.
     */
    private var campId: Int = 0
    lateinit var orderTrackStatusAdapter: OrderTrackStatusAdapter
    lateinit var descriptionAdapter: OfferDetailsAdapter
    /**
     * Stays empty unless a non-empty type argument is given, and it is compared to "PLACE_X_ORDER"
     * ignoring case.
     */
    private var campType: String = ""

    /**
     * A null or empty list leaves the description list without an adapter, so no rows are shown.
     */
    private fun setDescriptionAdapter(reasonList: ArrayList<OfferDescription>?) {
        if (!reasonList.isNullOrEmpty()) {
            descriptionAdapter = OfferDetailsAdapter(reasonList, mHost)
            mBinding.rv.layoutManager = LinearLayoutManager(activity)
            mBinding.rv.adapter = descriptionAdapter
        }
    }

    private fun getTransactionData(superDeal: SuperDeal) {
        // The fragment itself is the lifecycle owner here, and every emission re-evaluates the
        // messages and step list from scratch.
        offerDetailViewModel.transactionDetails.observe(this, Observer {
            val tranData = it?.data ?: return@Observer
            val orderedQty = tranData.deliveredCount
            val count = tranData.count
            // Remaining orders are shown unless the target is reached and a completion message exists
            var showOrdersLeft = false
            // The target counts as reached when delivered is at least count; for example, count 5
            // and delivered 5 takes this branch, while delivered 3 falls to the orders-left
            // message.
            if (orderedQty != null && count != null && orderedQty >= count) {
                if (!superDeal.title2.isNullOrEmpty()) {
                    mBinding.orderMsg.visibility = View.VISIBLE
                    mBinding.orderMsg.text = superDeal.title2
                }
                // A null actualEarning counts as zero. With earnings, title4 wins over title3;
                // without earnings, only title3 is tried. If neither title exists, the orders-left
                // message is used even though the target was reached.
                if ((tranData.actualEarning ?: 0) > 0) {
                    if (!superDeal.title4.isNullOrEmpty()) {
                        mBinding.woohooMsg.visibility = View.VISIBLE
                        mBinding.woohooMsg.text = superDeal.title4
                    } else if (!superDeal.title3.isNullOrEmpty()) {
                        mBinding.woohooMsg.visibility = View.VISIBLE
                        mBinding.woohooMsg.text = superDeal.title3
                    } else {
                        showOrdersLeft = true
                    }
                } else if (!superDeal.title3.isNullOrEmpty()) {
                    mBinding.woohooMsg.visibility = View.VISIBLE
                    mBinding.woohooMsg.text = superDeal.title3
                } else {
                    showOrdersLeft = true
                }
            } else {
                showOrdersLeft = true
            }
            if (showOrdersLeft) {
                val title1 = superDeal.title1
                if (!title1.isNullOrEmpty()) {
                    // Missing values count as zero. For example, count 5 and delivered 3 gives 2,
                    // while a passed target such as delivered 6 gives -1.
                    val ordersLeft: Int = (count?.toInt() ?: 0) - (orderedQty?.toInt() ?: 0)
                    mBinding.orderMsg.visibility = View.VISIBLE
                    // Every occurrence of the literal text ${r_num_orders} in title1 is replaced
                    // by the computed number.
                    mBinding.orderMsg.text = title1.replace("\${r_num_orders}", "$ordersLeft")
                }
            }
            // The step list appears only when count is positive and showProgressBar is exactly
            // true; otherwise rvOrders keeps whatever visibility it already has.
            if (((count?.toInt() ?: 0) > 0)) {
                val calculatedCount = tranData.count?.toInt() ?: 0
                if (superDeal.showProgressBar == true) {
                    val orderList = offerDetailViewModel.getOrderStatusList(requireContext(), calculatedCount, tranData.deliveredCount)
                    // The returned list is cast to ArrayList for the adapter, and a new adapter
                    // replaces the old one on each emission.
                    orderTrackStatusAdapter = OrderTrackStatusAdapter(orderList as ArrayList<OrderStatusModel>)
                    mBinding.rvOrders.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    mBinding.rvOrders.adapter = orderTrackStatusAdapter
                    mBinding.rvOrders.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setDataOnUI(superDeal: SuperDeal) {
        // The scroll area and action button are made visible only once offer data has arrived.
        setVisibility()
        mBinding.llBanner.offerLl.setBackgroundResource(R.drawable.bg_order_success_rounded_white)
        // Image loading is skipped for a null or empty url.
        if (!superDeal.url.isNullOrEmpty()) {
            LoyaltyUtils.loadImages(
                mBinding.llBanner.offerImage, superDeal.url.toString(), R.drawable.ic_placeholder_pager
            )
        }
        mBinding.llBanner.tvOfferMessage.text = superDeal.title
        mBinding.llBanner.tvOfferMessage.visibility = View.VISIBLE
        mBinding.llBanner.tvValidDate.visibility = View.VISIBLE
        // The string resource label and validTill are joined with a space; a null validTill is
        // formatted as the text "null".
        mBinding.llBanner.tvValidDate.text = String.format(
            "%s %s", resources.getString(R.string.valid_till), superDeal.validTill
        )
        setDescriptionAdapter(superDeal.description)
        mBinding.btSelect.text = superDeal.actionName
        // The same host call is made by onDealClicked, so both paths lead to the same screen for
        // the same deal.
        mBinding.btSelect.setOnClickListener {
            mHost.screenRedirectionOnClick(
                superDeal.actionType, false, "", superDeal.prdId, superDeal.catId
            )
        }
    }

    private fun setLayoutBinding() {
        mBinding.ivBack.setOnClickListener {
            mHost.onBackClicked()
        }
    }

    private fun setVisibility() {
        mBinding.scrollView.visibility = View.VISIBLE
        mBinding.btSelect.visibility = View.VISIBLE
    }

    private fun setupViewModel() {
        // A fresh view model is constructed directly on each call, and the !! throws if the
        // service instance is null.
        offerDetailViewModel = OfferDetailViewModel(
            ConfigUseCase(
                LoyaltyConfigRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        // The loader is hidden by both the success observer and the failure observer, so either
        // outcome dismisses it.
        LoyaltyProgressLoader.showProgressDialog(requireActivity())
        // Brand and country come from the view model, and the two fixed strings and campId
        // complete the request.
        offerDetailViewModel.getOfferDetailsData(
            offerDetailViewModel.brandName,
            offerDetailViewModel.country,
            "reward",
            "offer",
            campId
        ).observe(this, Observer {
            LoyaltyProgressLoader.hideProgressDialog(context)
            // A response without data only dismisses the loader and leaves the content as it is.
            it?.data?.let { superDeal ->
                setDataOnUI(superDeal)
                // Non-order campaigns hide all three order-progress views.
                if (campType.equals("PLACE_X_ORDER", true)) {
                    getTransactionData(superDeal)
                } else {
                    mBinding.woohooMsg.visibility = View.GONE
                    mBinding.orderMsg.visibility = View.GONE
                    mBinding.rvOrders.visibility = View.GONE
                }
            }
        })

        // This observer is bound to the view lifecycle, unlike the offer observer, which is bound
        // to the fragment.
        offerDetailViewModel.pelroliaFailureResponseLiveData.observe(viewLifecycleOwner, Observer {
            LoyaltyProgressLoader.hideProgressDialog(context)
            showFailurePopUp(it?.message, null)
        })
    }

    private fun showFailurePopUp(failureMessage: String?, title: String?) {
        // When the fragment is not visible, the failure message is dropped and no dialog is shown.
        if (isVisible.not()) return
        val callBack = object : LoyaltyDialogUtils.CommonSuccessCallback {
            // Confirming the dialog does nothing beyond what LoyaltyDialogUtils does itself.
            override fun yesButtonClick() {
            }
        }
        LoyaltyDialogUtils.showFailureDialog(
            activity,
            title,
            failureMessage,
            getString(R.string.redemption_failed),
            getString(R.string.l_view_rewards_terms),
            false,
            true,
            callBack
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mHost is assigned only when the context implements ILoyaltyOffersHost.
        if (context is ILoyaltyOffersHost) {
            mHost = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent container, using an inflater created from the
        // context.
        mBinding = LoyaltyOfferDetailBinding.inflate(LayoutInflater.from(context))
        setLayoutBinding()
        arguments?.let {
            if (it.getInt("CAMPAIGN_ID", 0) != 0) {
                campId = it.getInt("CAMPAIGN_ID", 0)
                // Bundle.getString with a default returns "" for a missing key, and campType is
                // kept only when the value is non-empty.
                if (!it.getString("CAMPAIGN_TYPE", "").isNullOrEmpty()) {
                    campType = it.getString("CAMPAIGN_TYPE", "").toString()
                }
                setupViewModel()
            }
        }
        return mBinding.root
    }

    companion object {
        /** A deal tapped on the offer's screen leads where the offer's action button does. */
        fun onDealClicked(fragment: OfferDetailFragment, deal: SuperDeal?, view: View) {
            // A null deal is ignored.
            deal ?: return
            // Redirection goes through the given fragment's host.
            fragment.mHost.screenRedirectionOnClick(deal.actionType, false, "", deal.prdId, deal.catId)
        }
    }
}
