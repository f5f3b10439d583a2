// Stand-in for android-common's FragmentContainerActivity (top.wangchenyan.common.ui.activity): shows the one fragment named in its intent.
package top.wangchenyan.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

public class FragmentContainerActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    private static final int CONTAINER_ID = 0x7f0f0001;

    /** Names [fragment] in [intent], an intent for a FragmentContainerActivity. */
    public static Intent fill(Intent intent, Class<? extends Fragment> fragment) {
        return intent.putExtra(EXTRA_FRAGMENT, fragment.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState != null) return;
        String className = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (className == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment).commit();
    }
}
