/*
 * Turns seek bar moves into the offline download concurrency setting and shows the chosen count in
 * a label. Changes that the user did not make are ignored.
 */
package com.fenlator.offline;

import android.widget.SeekBar;
import android.widget.TextView;
import kotlin.ranges.RangesKt;
import app.prefs.AppSettings;

public final class ProgressLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;
    public final OfflineCacheFragment host;

    public ProgressLabelListener(TextView textView, OfflineCacheFragment offlineCacheFragment) {
        this.label = textView;
        this.host = offlineCacheFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (!z) return;
        Object[] args = new Object[1];
        // Progress starts at zero, so progress 1 means 2 concurrent downloads.
        int concurrency = i + 1;
        AppSettings appSettings = AppSettings.INSTANCE;
        appSettings.getClass();
        // 保存时将并发数限制在 1..3
        appSettings.setOfflineCacheMaxConcurrentDownloads(RangesKt.coerceIn(concurrency, 1, 3));
        args[0] = concurrency;
        // The label is formatted from concurrency as computed above, before clamping, through a
        // string resource of the fragment.
        label.setText(host.getString(2131953087, args));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
