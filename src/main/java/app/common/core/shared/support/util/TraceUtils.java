/*
 * Static wrappers over android.os.Trace for checking whether tracing is on and for async sections.
 * A section is ended by calling endAsyncTrace with the same name and cookie.
 */
package app.common.core.shared.support.util;

import android.os.Trace;

public final class TraceUtils {

    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    // 使用 android.os.Trace.beginAsyncSection 开始捕获一段异步跟踪（Trace）
    public static void beginAsyncTrace(int cookie, String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncTrace(int cookie, String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }
}
