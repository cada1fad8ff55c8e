package com.torlevex.api.model.deleteaccount

/** A key area the user can name as the reason for deleting the account (from the app config). */
class FeedbackKeyArea(val keyArea: String) {
    var isSelected = false
}

/** Whether the account can go now: the key of the user's order still in progress, if any. */
class AccountStatus(val activeOrderKey: String?)
