package com.fenlator.common.dialog.songmenu;

import android.view.View;

import androidx.fragment.app.m_2;

/**
 * One song menu entry: a title, obtained through the given fragment manager, plus a click action.
 */
public interface SongMenuCallback {

    String getTitle(m_2 fragmentManager);

    void onClick(View v);

}
