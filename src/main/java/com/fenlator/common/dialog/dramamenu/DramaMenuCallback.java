/*
 * Supplies one menu entry's title from an activity and handles its click.
 */
package com.fenlator.common.dialog.dramamenu;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface DramaMenuCallback {

    String getTitle(FragmentActivity fragmentManager);

    void onClick(View v);

}
