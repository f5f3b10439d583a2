/*
 * Wraps an output stream in a PrintStream whose String overloads of print and println drop any
 * message that isNoisyLog matches by substring. Each message is checked against a fixed list of
 * fragments on every call. Messages that match are discarded, and so are null Strings. Everything
 * else is passed to the base PrintStream unchanged.
 */
package com.fenlator;

import java.io.OutputStream;
import java.io.PrintStream;
import kotlin.text.StringsKt;

/** Print stream that drops known noisy system and library output. */
public final class FilteringPrintStream extends PrintStream {
    public FilteringPrintStream(OutputStream outputStream) {
        super(outputStream);
    }

    /**
     * Returns true when the message contains any listed fragment. Matching is case-sensitive
     * because ignoreCase is false, which is why both "[okhttp]" and "[OkHttp]" are listed. For
     * example, "E/avc: denied { read }" is noisy, while "E/AVC: Denied" is not. print and println
     * reject null before calling this, because these Kotlin contains calls take a non-null String.
     */
    public static boolean isNoisyLog(String message) {
        // Because && binds tighter than ||, the JSONException clause counts as noisy only when
        // "----message" is absent. For example, "JSONException: bad" is dropped, while
        // "JSONException ----message: bad" is still printed.
        return StringsKt.contains(message, "[okhttp]", false)
                || StringsKt.contains(message, "[OkHttp]", false)
                || StringsKt.contains(message, "check permission begin", false)
                || StringsKt.contains(message, "not MMS!", false)
                || StringsKt.contains(message, "not Email!", false)
                || StringsKt.contains(message, "com.mediatek", false)
                || StringsKt.contains(message, "MsyncFactory", false)
                || StringsKt.contains(message, "ClassNotFoundException:", false)
                || StringsKt.contains(message, "NoClassDefFoundError:", false)
                || StringsKt.contains(message, "JSONException", false) && !StringsKt.contains(message, "----message", false)
                || StringsKt.contains(message, "Accessing hidden method", false)
                || StringsKt.contains(message, "Accessing hidden field", false)
                || StringsKt.contains(message, "ClassLoader referenced unknown path", false)
                || StringsKt.contains(message, "A resource failed to call close", false)
                || StringsKt.contains(message, "dramafm.com", false)
                || StringsKt.contains(message, "avc: denied", false)
                || StringsKt.contains(message, "ioctl", false)
                || StringsKt.contains(message, "MiuiMultiWindowUtils", false)
                || StringsKt.contains(message, "DecorViewMultiWinStub", false)
                || StringsKt.contains(message, "No value for cannon", false)
                || StringsKt.contains(message, "BufferQueueConsumer", false)
                || StringsKt.contains(message, "BufferQueueProducer", false)
                || StringsKt.contains(message, "BLASTBufferQueue", false)
                || StringsKt.contains(message, "SurfaceFactory", false)
                || StringsKt.contains(message, "meow new tls", false)
                || StringsKt.contains(message, "meow reload", false)
                || StringsKt.contains(message, "applied 0 plugin", false)
                || StringsKt.contains(message, "meow delete tls", false)
                || StringsKt.contains(message, "ViewContentFetcher", false)
                || StringsKt.contains(message, "createInterceptor took", false)
                || StringsKt.contains(message, "getInitialApplication took", false)
                || StringsKt.contains(message, "initViewContentFetcherClass took", false)
                || StringsKt.contains(message, "packageInfo.packageName", false);
    }

    @Override
    public final void print(String message) {
        // A null String is dropped here, whereas the base PrintStream would print the text "null".
        if (message != null && !isNoisyLog(message)) {
            super.print(message);
        }
    }

    @Override
    public final void println(String message) {
        // A filtered or null message also writes no line separator, so println with a noisy
        // message leaves the output untouched.
        if (message != null && !isNoisyLog(message)) {
            super.println(message);
        }
    }
}
