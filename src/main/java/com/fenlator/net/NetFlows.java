/*
 * Creates eventFlow once, when the class loads, from L_2.b(0, 1, 4). It then wraps that same
 * object in stateFlow, so both static fields share one source.
 */
package com.fenlator.net;

import kotlinx.coroutines.flow.F_2;
import kotlinx.coroutines.flow.J;
import kotlinx.coroutines.flow.L_2;

public final class NetFlows {
    public static final J eventFlow;
    public static final F_2 stateFlow;

    static {
        J event = L_2.b(0, 1, 4);
        eventFlow = event;
        F_2 state = new F_2(event);
        stateFlow = state;
    }
}
