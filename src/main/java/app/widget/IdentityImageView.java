package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The member-identity badge beside a commenter's name; UiUtils.updateBadgeIcon sets its icon. */
public class IdentityImageView extends AppCompatImageView {
    public IdentityImageView(Context context) {
        super(context);
    }

    public IdentityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
