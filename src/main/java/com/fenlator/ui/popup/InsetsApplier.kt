/*
 * Serves two roles through the untyped owner and data fields. As a SessionController remote task,
 * it converts a list of songs to bundles and sends them to a remote session. As a window-insets
 * listener, it hands a ConstraintLayout and two margins to the popup's applyInsets. Each role
 * casts owner and data to the types it needs, so an instance built for one role throws
 * ClassCastException if used for the other.
 */
package com.fenlator.ui.popup

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.common.collect.ImmutableList
import media.BundleListHolder
import media.Song
import mediasession.RemoteSession
import mediasession.SessionController

internal class InsetsApplier(
    private val owner: Any,
    private val data: Any,
    private val marginTop: Int,
    private val marginBottom: Int
) : OnApplyWindowInsetsListener, SessionController.RemoteTask {

    @Throws(RemoteException::class)
    override fun run(session: RemoteSession, position: Int) {
        val controller = owner as SessionController
        val builder = ImmutableList.Builder<Bundle>()

        var i = 0
        // Every Song becomes a bundle via toBundle(true), kept in list order in an immutable list.
        while (i < (data as List<*>).size) {
            builder.add((data[i] as Song).toBundle(true))
            i++
        }
        val transformedSongs = builder.build()

        val metadata = BundleListHolder(transformedSongs)
        // interfaceVersion selects the path: 2 or above takes the single replaceItems call,
        // anything lower takes addItems followed by removeItems.
        val support = controller.token.impl.interfaceVersion()

        // Newer sessions replace in one call, older ones need add + remove
        if (support >= 2) {
            session.replaceItems(controller.stub, position, marginTop, marginBottom, metadata)
            return
        }

        val stub = controller.stub
        // The fallback passes marginBottom to addItems and marginTop and marginBottom to
        // removeItems, the same values replaceItems receives, with the add issued before the
        // remove.
        session.addItems(stub, position, marginBottom, metadata)
        session.removeItems(stub, position, marginTop, marginBottom)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val popup = owner as PlayMediaBuyPopup
        val layoutRoot = data as ConstraintLayout
        popup.applyInsets(layoutRoot, marginTop, marginBottom, insets)
        // The insets are returned exactly as received, without consuming any of them.
        return insets
    }
}
