package app.crashreport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Masks bearer tokens, sensitive headers, e-mail addresses, phone numbers and URL query strings.
 */
public final class LogRedactor {
    @NonNull
    public static String redact(int maxLength, @Nullable String message) {
        String message2 = message;
        if (message2 != null) {
            if (!StringsKt.isBlank((CharSequence) message2)) {
                String tmpMessage = BEARER_PATTERN.replace(message2, "Bearer [REDACTED]");
                tmpMessage = SENSITIVE_HEADER_PATTERN.replace(tmpMessage, RedactMapper.INSTANCE);
                tmpMessage = EMAIL_PATTERN.replace(tmpMessage, "[EMAIL]");
                tmpMessage = PHONE_PATTERN.replace(tmpMessage, "[PHONE]");
                tmpMessage = URL_QUERY_PATTERN.replace(tmpMessage, "$1?[REDACTED]");
                tmpMessage = StringsKt.take(StringsKt.replace(tmpMessage, '\u0000', ' ', false), maxLength);

                return tmpMessage;
            }
        }

        return "";
    }

    public static final Regex BEARER_PATTERN = new Regex("(?i)bearer\\s+[a-z0-9._~+/=-]+");
    public static final Regex EMAIL_PATTERN = new Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    public static final Regex PHONE_PATTERN = new Regex("(?<!\\d)1[3-9]\\d{9}(?!\\d)");
    public static final Regex SENSITIVE_HEADER_PATTERN = new Regex(
            "(?i)(cookie|set-cookie|token|authorization)\\s*[:=]\\s*[^\\s,;]+");
    public static final Regex URL_QUERY_PATTERN = new Regex("(https?://[^?\\s]+)\\?[^\\s]+");
}
