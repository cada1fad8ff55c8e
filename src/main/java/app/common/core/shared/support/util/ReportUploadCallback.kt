package app.common.core.shared.support.util

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData

/** Deletes an uploaded report once the server has accepted it. */
class ReportUploadCallback(private val report: InstrumentData) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error == null && response.getJSONObject()?.optBoolean("success") == true) {
            report.clear()
        }
    }
}
