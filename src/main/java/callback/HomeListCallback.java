package callback;

import com.fenlator.mvc.drama.home.DramaFragmentV2;

import app.model4.HomeDataInfoBean;
import kotlin.jvm.functions.Function1;

/** A success callback of the home list requests: kind 7 hands a page of home columns to DramaFragmentV2. */
public final class HomeListCallback implements Function1 {
    public final int kind;
    public final Object target;

    public HomeListCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) return DramaFragmentV2.forwardHomeList((DramaFragmentV2) target, (HomeDataInfoBean) value);
        return null;
    }
}
