// Stand-in for JetpackMvvm's BaseVmDbFragment (me.hgj.jetpackmvvm.base.fragment): a fragment with its view model and data binding, loading its data once when first shown.
package me.hgj.jetpackmvvm.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import me.hgj.jetpackmvvm.base.BindingTypes;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {
    public VM mViewModel;
    public DB mDatabind;
    public AppCompatActivity mActivity;
    public Dialog loadingDialog;
    private boolean firstLoad = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Layout of the page; 0 inflates the binding class named in the type arguments. */
    public int layoutId() {
        return 0;
    }

    public abstract void initView(Bundle savedInstanceState);

    public void createObserver() {
    }

    public void initData() {
    }

    /** Runs once, {@link #lazyLoadTime()} ms after the page is first resumed. */
    public void lazyLoadData() {
    }

    public long lazyLoadTime() {
        return 300;
    }

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public VM getMViewModel() {
        return mViewModel;
    }

    public DB getMDatabind() {
        return mDatabind;
    }

    public AppCompatActivity getMActivity() {
        return mActivity;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(Dialog dialog) {
        loadingDialog = dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = layoutId();
        mDatabind = layout != 0 ? (DB) DataBindingUtil.inflate(inflater, layout, container, false)
                : (DB) BindingTypes.INSTANCE.inflate(BindingTypes.INSTANCE.find(this, ViewDataBinding.class), inflater, container);
        mDatabind.setLifecycleOwner(getViewLifecycleOwner());
        return mDatabind.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstLoad = true;
        // Loading state is not observed here, so showLoading and dismissLoading run only when a
        // subclass calls them; the library's base fragment observes the view model's loading state
        // at this point.
        mViewModel = (VM) new ViewModelProvider(this).get(BindingTypes.INSTANCE.find(this, BaseViewModel.class));
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            handler.postDelayed(() -> {
                if (getView() != null) lazyLoadData();
            }, lazyLoadTime());
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
