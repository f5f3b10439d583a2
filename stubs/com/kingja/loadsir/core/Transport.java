// Stand-in for LoadSir (not served by Maven Central): a change a caller makes to a state's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
