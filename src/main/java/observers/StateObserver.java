package observers;

import androidx.lifecycle.Observer;

import com.fenlator.main.account.ServiceActivity;
import com.fenlator.mvc.mine.home.ListenFragment;

import me.hgj.jetpackmvvm.state.ResultState;

/**
 * Observer of a request's ResultState that hands each value to the handler its kind names on the
 * screen it was made for. Kind 4: ServiceActivity's submitted feedback, which opens a work order;
 * kind 9: the purchase history page of ListenFragment.
 */
public final class StateObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public StateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) {
            ServiceActivity.handleWorkOrderError((ServiceActivity) target, (ResultState) value);
        } else if (kind == 9) {
            ListenFragment.onOrderHistoryState((ListenFragment) target, (ResultState) value);
        }
    }
}
