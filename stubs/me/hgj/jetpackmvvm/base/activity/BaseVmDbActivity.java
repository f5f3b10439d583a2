// Stand-in for JetpackMvvm's BaseVmDbActivity (me.hgj.jetpackmvvm.base.activity): an activity with its view model and data binding.
package me.hgj.jetpackmvvm.base.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import me.hgj.jetpackmvvm.base.BindingTypes;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {
    public VM mViewModel;
    public DB mDatabind;
    public Dialog loadingDialog;

    public abstract void initView(Bundle savedInstanceState);

    /** Runs before the content view is set. */
    public void initContentBefore() {
    }

    public void createObserver() {
    }

    public void initData() {
    }

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public VM getMViewModel() {
        return mViewModel;
    }

    public DB getMDatabind() {
        return mDatabind;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(Dialog dialog) {
        loadingDialog = dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentBefore();
        mDatabind = (DB) BindingTypes.INSTANCE.inflate(BindingTypes.INSTANCE.find(this, ViewDataBinding.class), getLayoutInflater(), null);
        mDatabind.setLifecycleOwner(this);
        setContentView(mDatabind.getRoot());
        // The base class never links the view model's loading state to showLoading or
        // dismissLoading, unlike the library, which observes it here.
        mViewModel = (VM) new ViewModelProvider(this).get(BindingTypes.INSTANCE.find(this, BaseViewModel.class));
        initView(savedInstanceState);
        createObserver();
        initData();
    }
}
