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
     * True if any of the checks below matches. A single hit suppresses the whole message, so a
     * broad pattern added here can hide unrelated output.
     */
    public static boolean isNoisyLog(String message) {
        return StringsKt.D(message, "[okhttp]", false)
                || StringsKt.D(message, "[OkHttp]", false)
                || StringsKt.D(message, "check permission begin", false)
                || StringsKt.D(message, "not MMS!", false)
                || StringsKt.D(message, "not Email!", false)
                || StringsKt.D(message, "com.mediatek", false)
                || StringsKt.D(message, "MsyncFactory", false)
                || StringsKt.D(message, "ClassNotFoundException:", false)
                || StringsKt.D(message, "NoClassDefFoundError:", false)
                || StringsKt.D(message, "JSONException", false) && !StringsKt.D(message, "----message", false)
                || StringsKt.D(message, "Accessing hidden method", false)
                || StringsKt.D(message, "Accessing hidden field", false)
                || StringsKt.D(message, "ClassLoader referenced unknown path", false)
                || StringsKt.D(message, "A resource failed to call close", false)
                || StringsKt.D(message, "dramafm.com", false)
                || StringsKt.D(message, "avc: denied", false)
                || StringsKt.D(message, "ioctl", false)
                || StringsKt.D(message, "MiuiMultiWindowUtils", false)
                || StringsKt.D(message, "DecorViewMultiWinStub", false)
                || StringsKt.D(message, "No value for cannon", false)
                || StringsKt.D(message, "BufferQueueConsumer", false)
                || StringsKt.D(message, "BufferQueueProducer", false)
                || StringsKt.D(message, "BLASTBufferQueue", false)
                || StringsKt.D(message, "SurfaceFactory", false)
                || StringsKt.D(message, "meow new tls", false)
                || StringsKt.D(message, "meow reload", false)
                || StringsKt.D(message, "applied 0 plugin", false)
                || StringsKt.D(message, "meow delete tls", false)
                || StringsKt.D(message, "ViewContentFetcher", false)
                || StringsKt.D(message, "createInterceptor took", false)
                || StringsKt.D(message, "getInitialApplication took", false)
                || StringsKt.D(message, "initViewContentFetcherClass took", false)
                || StringsKt.D(message, "packageInfo.packageName", false);
    }

    @Override
    public final void print(String message) {
        // Null messages are dropped instead of being printed.
        if (message != null && !isNoisyLog(message)) {
            super.print(message);
        }
    }

    @Override
    public final void println(String message) {
        // Nothing is written for a dropped message, not even the line separator.
        if (message != null && !isNoisyLog(message)) {
            super.println(message);
        }
    }
}
