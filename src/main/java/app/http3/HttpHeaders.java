/*
 * Keeps HTTP headers in a LinkedHashMap so they stay in insertion order. addHeader drops null
 * values. parseHttpDate turns a GMT date string in the "EEE, dd MMM y HH:mm:ss 'GMT'" layout into
 * epoch milliseconds.
 */
package app.http3;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class HttpHeaders implements Serializable {
    private static final long serialVersionUID = 8458647755751403873L;
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
    public static String cachedTag;
    public static String cachedDate;
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * Returns 0 for a null or empty string and throws ParseException when the text does not match
     * the pattern.
     */
    public static long parseHttpDate(String dateString) throws ParseException {
        if (TextUtils.isEmpty(dateString)) {
            return 0L;
        }
        // Locale.US makes day and month names parse the same whatever the device language. The
        // zone is set explicitly because the quoted 'GMT' is matched as literal text, not read as
        // a zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM y HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(GMT_ZONE);
        return dateFormat.parse(dateString).getTime();
    }

    public final void addHeader(String key, String value) {
        if (value != null) {
            // A repeated key replaces the stored value but keeps its original position in the
            // iteration order.
            this.headersMap.put(key, value);
        }
    }

    @Override
    public final String toString() {
        return "HttpHeaders{headersMap=" + this.headersMap + '}';
    }
}
