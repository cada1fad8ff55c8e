/*
 * Plain holder for one log entry's tag, message, details, cause and channel; the three-argument
 * constructor sets cause to null and channel to "log", while the no-argument one leaves every
 * field null.
 */
package app.common.core.shared.support.util;

public final class LogRecord {

    public String tag;
    public String message;
    public String details;

    public Throwable cause;
    public String channel;

    public LogRecord(String tag, String message, String details) {
        this.tag = tag;
        this.message = message;
        this.details = details;

        this.cause = null;
        this.channel = "log";
    }

    public LogRecord() {
    }
}
