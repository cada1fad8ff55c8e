package app.common.core.shared.support.util

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/** Picks the exception-analysis report files (analysis_log_<digits>.json) of the reports directory. */
class ReportFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        Regex("^${InstrumentUtility.ANALYSIS_REPORT_PREFIX}[0-9]+.json$").matches(name)
}
