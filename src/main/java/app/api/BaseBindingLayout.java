/*
 * A FrameLayout base that inflates the ViewBinding named by its subclass's first type argument and
 * adds the binding root as its child. It also finds the hosting AppCompatActivity and a
 * LifecycleOwner through the context chains. Once the child is added, observeData is posted to run
 * later. A global layout listener then runs onFirstLayout and onAfterFirstLayout once for each
 * data source. setDataSource clears the flag and registers the listener again, so those hooks run
 * again after the next layout.
 */
package app.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseBindingLayout<VB extends ViewBinding, T> extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Null until inflateBinding succeeds. setDataSource uses it without checking.
     */
    public VB binding;
    public T dataSource;
    /**
     * Set to false by the two-argument constructors, and to true once the first-layout hooks have
     * run for the current data source.
     */
    public Boolean isLaidOut;
    public AppCompatActivity activity;
    public LifecycleOwner lifecycleOwner;
    /**
     * Raw screen coordinates from the previous move event inside a scrolling child. Together with
     * lastTouchY, they decide whether a drag is mainly horizontal.
     */
    public int lastTouchX;
    public int lastTouchY;

    public BaseBindingLayout(Context context) {
        // This constructor inflates nothing, so binding, activity and the other fields keep their
        // Java defaults.
        super(context);
    }

    public BaseBindingLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        isLaidOut = false;
        lastTouchX = 0;
        lastTouchY = 0;
        inflateBinding();
    }

    public BaseBindingLayout(Context context, T dataSource) {
        super(context);
        isLaidOut = false;
        lastTouchX = 0;
        lastTouchY = 0;
        // Assigned before inflateBinding, so the data source is already set when the binding root
        // is added.
        this.dataSource = dataSource;
        inflateBinding();
    }

    public final void addBindingRoot(View view) {
        Context originalContext = view.getContext();
        Context context = originalContext;
        // Walks the wrappers of the child view's context until it finds an AppCompatActivity. If
        // the chain ends without one, it falls through to the exception.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                Context ownerContext = getContext();
                LifecycleOwner owner = null;
                // A separate walk over this layout's own context keeps the first LifecycleOwner it
                // finds. The owner stays null if the chain ends without one.
                while (true) {
                    if (!(ownerContext instanceof ContextWrapper)) {
                        break;
                    }
                    if (ownerContext instanceof LifecycleOwner) {
                        owner = (LifecycleOwner) ownerContext;
                        break;
                    }
                    ownerContext = ((ContextWrapper) ownerContext).getBaseContext();
                }
                lifecycleOwner = owner;
                // Runs once the unit is attached, after its own constructor has set its fields.
                post(this::observeData);
                // Uses the overridden default params: full width, content height.
                addView(view, generateDefaultLayoutParams());
                // The listener goes on the child root's observer, the same one that setDataSource
                // removes and adds again.
                view.getViewTreeObserver().addOnGlobalLayoutListener(this);
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("Cannot find AppCompatActivity from context: " + originalContext);
    }

    // Inflates the binding through the static inflate(LayoutInflater) of the first type argument
    public final void inflateBinding() {
        // The concrete class must extend this class directly with real type arguments. Otherwise
        // the ParameterizedType cast fails, or the argument is not a Class and no binding is
        // inflated.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass != null) {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            if (type instanceof Class) {
                Class cls = (Class) type;
                try {
                    // inflate is static, so the receiver passed to invoke is ignored. The result
                    // is both the binding and the source of the child root.
                    VB inflated = (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(cls, LayoutInflater.from(getContext()));
                    this.binding = inflated;
                    addBindingRoot(inflated.getRoot());
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    // Reflection failures are only logged, which leaves binding null and no child
                    // added.
                    Log.d("elogs", e.toString());
                } catch (NullPointerException e) {
                    Log.d("elogs", e.toString());
                }
            }
        }
    }

    public void onAfterFirstLayout() {
    }

    /** Registers the unit's observers on lifecycleOwner; runs once, when the unit is attached. */
    public void observeData() {
    }

    public AppCompatActivity getActivity() {
        return this.activity;
    }

    public FragmentManager getSupportFragmentManager() {
        // Needs activity to be set, which only happens after addBindingRoot finds one.
        return this.activity.getSupportFragmentManager();
    }

    @Override
    public void onGlobalLayout() {
        // The flag limits the hooks to one run per data source, although every layout pass calls
        // this method.
        if (this.isLaidOut.booleanValue()) {
            return;
        }
        onFirstLayout();
        onAfterFirstLayout();
        // The flag is set only after both hooks return.
        this.isLaidOut = true;
    }

    public abstract void onFirstLayout();

    // Lets a child ViewPager2 or RecyclerView keep horizontal drags from the parents
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Raw coordinates are used so the comparison with the last move does not depend on this
        // view's position.
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int index = 0;
        while (getChildCount() > index) {
            View childAt = getChildAt(index);
            if ((childAt instanceof ViewPager2) || (childAt instanceof RecyclerView)) {
                // ACTION_DOWN: asks the parent to stop intercepting from the start of the gesture.
                if (motionEvent.getAction() == 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == 2) {
                    // Horizontal-or-equal movement keeps the parents out, while mainly vertical
                    // movement lets them intercept. For example, a move of dx 30 and dy 10 counts
                    // as horizontal.
                    if (Math.abs(rawX - this.lastTouchX) >= Math.abs(rawY - this.lastTouchY)) {
                        childAt.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        childAt.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    this.lastTouchX = rawX;
                    this.lastTouchY = rawY;
                }
                // ACTION_UP lets the parent intercept again.
                if (motionEvent.getAction() == 1) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Only the first scrolling child is considered. The method returns false when
                // there is none.
                return super.onInterceptTouchEvent(motionEvent);
            }
            index++;
        }
        return false;
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        return new FrameLayout.LayoutParams(-1, -2);
    }

    public void setDataSource(T dataSource) {
        this.isLaidOut = false;
        this.dataSource = dataSource;
        // Removing before adding keeps the listener registered only once, however often this is
        // called.
        this.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
}
