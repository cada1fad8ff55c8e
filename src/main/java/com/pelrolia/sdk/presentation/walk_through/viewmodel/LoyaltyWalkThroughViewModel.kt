/*
 * Returns walkthrough data from the use case and reports the walkthrough being shown or clicked to
 * event trackers. Apart from the use case, the view model keeps no state, so its methods can be
 * called in any order.
 */
package com.pelrolia.sdk.presentation.walk_through.viewmodel

import com.pelrolia.sdk.common.events.CTLoyaltyEvents
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.config.Walkthrough
import com.pelrolia.sdk.domain.use_case.walkthrough.WalkThroughUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import app.common.core.shared.support.util.EventLiveData

class LoyaltyWalkThroughViewModel(
    private val useCase: WalkThroughUseCase
) : LoyaltyBaseViewModel() {

    /**
     * Reports to three trackers. Only the screen name varies; the event and pop-up names passed to
     * the third tracker are fixed.
     */
    fun fireWalkThroughShownEvent(screenName: String) {
        CTLoyaltyEvents.loyaltyIntroShownEvent()
        FirebaseLoyaltyEvents.kFCLoyaltyWalkthroughViewed(screenName)
        LoyaltyTreasureDataEvents.trackLoyaltyWalkThroughEvent(screenName,
            "ViewAcmeLoyaltyIntroPopUp", "",
            "AcmeLoyaltyIntroPopUp")
    }

    /**
     * Unlike the shown event, this reports to two trackers only. It passes an empty screen name
     * and puts the action in the third argument.
     */
    fun fireWalkThroughActionClicked(action: String) {
        FirebaseLoyaltyEvents.kFCLoyaltyWalkthroughClicked(action)
        LoyaltyTreasureDataEvents.trackLoyaltyWalkThroughEvent("",
            "ClickedOnAcmeLoyaltyIntroPopUp", action,
            "AcmeLoyaltyPopUp")
    }

    /**
     * Hands back the use case's live data unchanged. Its value is nullable, so observers must
     * handle a missing walkthrough.
     */
    fun getWalkThroughData(): EventLiveData<Walkthrough?> {
        return useCase.getWalkThroughData()
    }
}
