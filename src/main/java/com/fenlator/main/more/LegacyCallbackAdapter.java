package com.fenlator.main.more;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.fenlator.mvc.drama.home.DramaFragment;
import com.google.common.collect.T_2;
import com.google.common.collect.x_2;
import com.zhpan.bannerview.BannerViewPager;

import j0.G_2;
import j0.r_2;

import java.util.ArrayList;
import java.util.List;

import v1.F1_2;
import v1.H0_2;
import v1.O0_2;
import v1.a1_2;
import v1.l_2;
import v1.n0_2;
import v1.z1_2;

import w1.z_2;

/**
 * One class serves several callback interfaces. Each method casts target and argument to its own
 * types, so an instance must be built for the callback it will receive.
 */
public final class LegacyCallbackAdapter implements BannerViewPager.b_2, n0_2.c_2, a1_2.g_2, m0.i {
    // Selects the banner click handler in d(); the other callbacks ignore it.
    public final int kind;
    public final Object target;
    public final Object argument;

    public LegacyCallbackAdapter(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        O0_2 controller = ((z1_2) target).f.get();
        // Does nothing when no controller is available.
        if (controller != null && !controller.j()) {
            controller.g((H0_2.e_2) argument, false);
        }
    }

    @Override
    public void d(int position, View view) {
        switch (kind) {
            case 0:
                // kind 0 goes to MoreDramaActivity; every other kind goes to DramaFragment.
                MoreDramaActivity.onItemClick((MoreDramaActivity) target, (ArrayList) argument, view, position);
                return;
            default:
                DramaFragment.onBannerItemClick((DramaFragment) target, (ArrayList) argument, view, position);
                return;
        }
    }

    @Override
    public void e(H0_2.e_2 controller) {
        a1_2 stub = (a1_2) target;
        String mediaId = ((z_2) argument).a;
        // A null or empty media ID is logged and nothing is removed.
        if (TextUtils.isEmpty(mediaId)) {
            m0.a_2.p("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
        } else {
            F1_2 player = stub.g.s;
            if (player.T0(17)) {
                G_2 timeline = player.x0();
                G_2.d_2 window = new G_2.d_2();
                // Removes only the first window whose media ID matches; with no match nothing
                // changes.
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
        x_2.b_2 empty = x_2.b;
        x_2.a_2 builder = new x_2.a_2<>();
        List items = (List) argument;
        // Every element of argument must be an r_2; the converted items go out in one call under
        // the given sequence.
        for (int i = 0; i < items.size(); i++) {
            builder.c(((r_2) items.get(i)).c(true));
        }
        T_2 built = builder.h();
        j0.e_2 bundleList = new j0.e_2(built);
        session.h0(stub.c, sequence, bundleList, true);
    }
}
