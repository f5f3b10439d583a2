/*
 * Gives a menu entry its title, read against an activity, and reacts when it is clicked.
 */
package com.fenlator.common.dialog.songmenu;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface SongMenuCallback {

    String getTitle(FragmentActivity fragmentManager);

    void onClick(View v);

}
