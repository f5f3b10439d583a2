// Stand-in for android-common's BaseActivity (top.wangchenyan.common.ui.activity): the app's base activity with its title bar and loading dialog.
package top.wangchenyan.common.ui.activity;

import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;
import top.wangchenyan.common.widget.TitleLayout;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    /** The first TitleLayout in the content, if any. */
    public TitleLayout getTitleLayout() {
        return TitleLayout.find(findViewById(android.R.id.content));
    }

    @SuppressWarnings("deprecation")
    public void showLoading(String message) {
        if (isFinishing()) return;
        if (loadingDialog == null) loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
