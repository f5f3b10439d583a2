/*
 * One object serves as a banner click listener, two session stub callbacks and a Consumer; which
 * role it plays depends on the interface method the caller invokes. The constructor stores a
 * target and an argument, and each callback casts them to the types it needs. An adapter built for
 * one role therefore throws ClassCastException if it is called in another.
 */
package com.fenlator.main.more;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.fenlator.mvc.drama.home.DramaFragment;
import com.google.common.collect.ImmutableList;
import com.zhpan.bannerview.BannerViewPager;

import androidx.media3.common.Timeline;
import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

import v1.F1_2;
import androidx.media3.session.MediaSession;
import v1.O0_2;
import v1.a1_2;
import v1.l_2;
import v1.n0_2;
import v1.z1_2;

import w1.z_2;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.BundleListRetriever;

import app.model4.BannerData;
import app.ui.common.UiUtils;

public final class LegacyCallbackAdapter implements BannerViewPager.b_2, n0_2.c_2, a1_2.g_2, Consumer {
    // Selects the banner click handler in d(); the other callbacks ignore it.
    public final int kind;
    /**
     * Cast per callback: z1_2 in accept, a1_2 in e, n0_2 in g, and MoreDramaActivity or
     * DramaFragment in d.
     */
    public final Object target;
    /**
     * Also cast per callback: a ControllerInfo in accept, a z_2 holding the media id in e, a List
     * of MediaItem in g, or the ArrayList of banners in d.
     */
    public final Object argument;

    public LegacyCallbackAdapter(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        O0_2 controller = ((z1_2) target).f.get();
        // Acts only when f.get() gives a non-null object whose j() is false; otherwise nothing
        // happens.
        if (controller != null && !controller.j()) {
            controller.g((MediaSession.ControllerInfo) argument, false);
        }
    }

    @Override
    public void d(int position, View view) {
        // position indexes the banner list directly, so it must lie within that list or get throws
        // IndexOutOfBoundsException.
        switch (kind) {
            case 0:
                // kind 0 goes to MoreDramaActivity; every other kind goes to DramaFragment. Each opens
                // the tapped banner's target, as the screen's own banner listener does.
                UiUtils.openTarget((MoreDramaActivity) target, (MoreDramaActivity) target, (BannerData) ((ArrayList) argument).get(position));
                return;
            default:
                UiUtils.openTarget(((DramaFragment) target).getContext(), (DramaFragment) target, (BannerData) ((ArrayList) argument).get(position));
                return;
        }
    }

    @Override
    public void e(MediaSession.ControllerInfo controller) {
        a1_2 stub = (a1_2) target;
        String mediaId = ((z_2) argument).a;
        // A null or empty id only logs a warning; nothing is removed.
        if (TextUtils.isEmpty(mediaId)) {
            m0.a_2.p("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
        } else {
            F1_2 player = stub.g.s;
            // If T0(17) is false the timeline is never read, and the message at the end is logged
            // instead.
            if (player.T0(17)) {
                Timeline timeline = player.x0();
                Timeline.Window window = new Timeline.Window();
                // Stops at the first window whose media id matches, e.g. ids a, b, b with mediaId
                // b call R(1) once; with no match it returns without logging.
                for (int i = 0; i < timeline.o(); i++) {
                    if (TextUtils.equals(timeline.m(i, window, 0L).c.a, mediaId)) {
                        player.R(i);
                        return;
                    }
                }
                return;
            }
            m0.a_2.p("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
        }
    }

    @Override
    public void g(l_2 session, int sequence) throws RemoteException {
        n0_2 stub = (n0_2) target;
        ImmutableList.b_2 empty = ImmutableList.b;
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        List items = (List) argument;
        // Each MediaItem is converted with c(true) in list order, so the bundle list keeps the
        // caller's order.
        for (int i = 0; i < items.size(); i++) {
            builder.c(((MediaItem) items.get(i)).c(true));
        }
        ImmutableList built = builder.h();
        BundleListRetriever bundleList = new BundleListRetriever(built);
        // Replies with the stub's c, the caller's sequence number and the wrapped list.
        session.h0(stub.c, sequence, bundleList, true);
    }
}
