package com.fenlator.common.dialog.dramamenu;

import android.view.View;

import androidx.fragment.app.m_2;

/**
 * One drama menu entry: a title, obtained through the given fragment manager, plus a click action.
 */
public interface DramaMenuCallback {

    String getTitle(m_2 fragmentManager);

    void onClick(View v);

}
