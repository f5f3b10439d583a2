package app.source;

import download.DownloadState;

import kotlinx.coroutines.flow.e_2;

public abstract class FlowSource {
    /**
     * Returns a flow of DownloadState values for the two string arguments.
     */
    public abstract e_2<DownloadState> fetchFlow(String first, String second);

    public abstract void refresh();
}
