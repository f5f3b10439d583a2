package com.fenlator.mvc.mine.home;

/**
 * Keeps the state of loadContactGuardConfig across its two suspension points.
 */
@Q9.e_2(c = "com.fenlator.mvc.mine.home.MineFragment", f = "MineFragment.kt", l = {317, 325}, m = "loadContactGuardConfig")
public final class LoadContactGuardConfigContinuation extends Q9.c_2 {
    Object L$0;
    int label;
    Object result;
    final MineFragment this$0;

    public LoadContactGuardConfigContinuation(MineFragment mineFragment, Q9.c_2 completion) {
        super(completion);
        this.this$0 = mineFragment;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so the callee reuses this object.
        this.label |= Integer.MIN_VALUE;
        return MineFragment.loadContactGuardConfig(this.this$0, this);
    }
}
