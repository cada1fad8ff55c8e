package app.common.core.shared.support.util

/**
 * Data class which holds the parameters with the information of the Firebase Session.
 *
 * @property sessionId The ID of the Firebase Session.
 */
data class FirebaseSessionsData(val sessionId: String?)
