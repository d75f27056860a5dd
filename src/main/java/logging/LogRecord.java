/*
 * Immutable pair of a numeric code and a message.
 */
package logging;

public final class LogRecord {
    public final int code;
    public final String message;

    public LogRecord(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
