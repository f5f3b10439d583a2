package com.fenlator;

import java.io.OutputStream;
import java.io.PrintStream;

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
        return kotlin.text.r_2.D(message, "[okhttp]", false)
                || kotlin.text.r_2.D(message, "[OkHttp]", false)
                || kotlin.text.r_2.D(message, "check permission begin", false)
                || kotlin.text.r_2.D(message, "not MMS!", false)
                || kotlin.text.r_2.D(message, "not Email!", false)
                || kotlin.text.r_2.D(message, "com.mediatek", false)
                || kotlin.text.r_2.D(message, "MsyncFactory", false)
                || kotlin.text.r_2.D(message, "ClassNotFoundException:", false)
                || kotlin.text.r_2.D(message, "NoClassDefFoundError:", false)
                || kotlin.text.r_2.D(message, "JSONException", false) && !kotlin.text.r_2.D(message, "----message", false)
                || kotlin.text.r_2.D(message, "Accessing hidden method", false)
                || kotlin.text.r_2.D(message, "Accessing hidden field", false)
                || kotlin.text.r_2.D(message, "ClassLoader referenced unknown path", false)
                || kotlin.text.r_2.D(message, "A resource failed to call close", false)
                || kotlin.text.r_2.D(message, "dramafm.com", false)
                || kotlin.text.r_2.D(message, "avc: denied", false)
                || kotlin.text.r_2.D(message, "ioctl", false)
                || kotlin.text.r_2.D(message, "MiuiMultiWindowUtils", false)
                || kotlin.text.r_2.D(message, "DecorViewMultiWinStub", false)
                || kotlin.text.r_2.D(message, "No value for cannon", false)
                || kotlin.text.r_2.D(message, "BufferQueueConsumer", false)
                || kotlin.text.r_2.D(message, "BufferQueueProducer", false)
                || kotlin.text.r_2.D(message, "BLASTBufferQueue", false)
                || kotlin.text.r_2.D(message, "SurfaceFactory", false)
                || kotlin.text.r_2.D(message, "meow new tls", false)
                || kotlin.text.r_2.D(message, "meow reload", false)
                || kotlin.text.r_2.D(message, "applied 0 plugin", false)
                || kotlin.text.r_2.D(message, "meow delete tls", false)
                || kotlin.text.r_2.D(message, "ViewContentFetcher", false)
                || kotlin.text.r_2.D(message, "createInterceptor took", false)
                || kotlin.text.r_2.D(message, "getInitialApplication took", false)
                || kotlin.text.r_2.D(message, "initViewContentFetcherClass took", false)
                || kotlin.text.r_2.D(message, "packageInfo.packageName", false);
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
