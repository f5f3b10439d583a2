package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.widget.tab.TabButtonGroup;
import com.fenlator.widget.view.BorderRadiusFrameLayout;
import com.fenlator.widget.view.CircleImageView;
import com.fenlator.widget.view.HornizeItemView;
import com.fenlator.widget.view.VerticalItemView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements a_2 {
    public final DrawerLayout rootDrawer;
    public final View statusBarSpacer;
    public final CircleImageView avatar;
    public final DrawerLayout drawer;
    public final ScrollView scroll;
    public final TextView title;
    public final CircleImageView avatarOverlay;
    public final ImageView backgroundImage;
    public final ImageView menuIcon;
    public final MagicIndicator tabIndicator;
    public final ViewPager2 viewPager;
    public final ConstraintLayout contentLayout;
    public final FrameLayout fragmentContainer;
    public final RelativeLayout headerLayout;
    public final RelativeLayout bottomBar;
    public final View overlay;
    public final ProgressBar progressBar;
    public final TabButtonGroup tabGroup;

    /**
     * Parameters are positional and ordered differently from the field declarations. Reordering
     * them without updating the call in bind can silently swap views of the same type, such as the
     * two DrawerLayout or the two CircleImageView arguments.
     */
    public ActivityMainBinding(DrawerLayout rootDrawer, View statusBarSpacer, CircleImageView avatar, DrawerLayout drawer,
            ScrollView scroll, TextView title, CircleImageView avatarOverlay, MagicIndicator tabIndicator,
            ConstraintLayout contentLayout, FrameLayout fragmentContainer, RelativeLayout headerLayout,
            ProgressBar progressBar, ImageView backgroundImage, View overlay, TabButtonGroup tabGroup,
            RelativeLayout bottomBar, ImageView menuIcon, ViewPager2 viewPager) {
        this.rootDrawer = rootDrawer;
        this.statusBarSpacer = statusBarSpacer;
        this.avatar = avatar;
        // When built through bind this is the same object as rootDrawer, since both arguments
        // receive the root view.
        this.drawer = drawer;
        // From bind this is the ScrollView looked up as drawerScroll.
        this.scroll = scroll;
        // From bind this holds the TextView looked up as foundRank.
        this.title = title;
        // From bind this is the CircleImageView looked up as ivAvatar, not the one passed as
        // avatar.
        this.avatarOverlay = avatarOverlay;
        this.tabIndicator = tabIndicator;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.backgroundImage = backgroundImage;
        this.overlay = overlay;
        this.tabGroup = tabGroup;
        this.bottomBar = bottomBar;
        this.menuIcon = menuIcon;
        this.viewPager = viewPager;
    }

    /**
     * Checks that every required view exists and has the expected type, then builds the binding.
     * Throws NullPointerException naming the first missing ID, and ClassCastException if a view or
     * the root has an unexpected class.
     */
    public static ActivityMainBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when the chain falls through, the
        // error below names the view that came back null. If several are absent, the one earliest
        // in this chain is reported, so reordering the lookups changes the message.
        int id = 2131361896;
        // The cast runs before the null check, but casting null succeeds, so an absent view still
        // reaches the missing-view error instead of a ClassCastException.
        LinearLayout aboutInfo = (LinearLayout)b_2.E(2131361896, rootView);
        if (aboutInfo != null) {
            id = 2131361899;
            HornizeItemView aboutItemAgreement = (HornizeItemView)b_2.E(2131361899, rootView);
            if (aboutItemAgreement != null) {
                id = 2131361900;
                LinearLayout aboutItemVersion = (LinearLayout)b_2.E(2131361900, rootView);
                if (aboutItemVersion != null) {
                    id = 2131361901;
                    VerticalItemView aboutLogoWeb = (VerticalItemView)b_2.E(2131361901, rootView);
                    if (aboutLogoWeb != null) {
                        id = 2131361905;
                        LinearLayout aboutScreen = (LinearLayout)b_2.E(2131361905, rootView);
                        if (aboutScreen != null) {
                            id = 2131361907;
                            VerticalItemView aboutShare = (VerticalItemView)b_2.E(2131361907, rootView);
                            if (aboutShare != null) {
                                id = 2131361908;
                                LinearLayout aboutShareScan = (LinearLayout)b_2.E(2131361908, rootView);
                                if (aboutShareScan != null) {
                                    id = 2131361909;
                                    TextView aboutVersionText = (TextView)b_2.E(2131361909, rootView);
                                    if (aboutVersionText != null) {
                                        id = 2131361915;
                                        LinearLayout appInfo = (LinearLayout)b_2.E(2131361915, rootView);
                                        if (appInfo != null) {
                                            id = 2131361916;
                                            HornizeItemView appInfoItemClear = (HornizeItemView)b_2.E(2131361916, rootView);
                                            if (appInfoItemClear != null) {
                                                id = 2131361917;
                                                LinearLayout appInfoItemSex = (LinearLayout)b_2.E(2131361917, rootView);
                                                if (appInfoItemSex != null) {
                                                    id = 2131361920;
                                                    HornizeItemView appInfoItemWifi = (HornizeItemView)b_2.E(2131361920, rootView);
                                                    if (appInfoItemWifi != null) {
                                                        id = 2131361921;
                                                        TextView appInfoSexFemale = (TextView)b_2.E(2131361921, rootView);
                                                        if (appInfoSexFemale != null) {
                                                            id = 2131361922;
                                                            LinearLayout appInfoSexSwitch = (LinearLayout)b_2.E(2131361922, rootView);
                                                            if (appInfoSexSwitch != null) {
                                                                id = 2131361924;
                                                                HornizeItemView appInfoWifiDownload = (HornizeItemView)b_2.E(2131361924, rootView);
                                                                if (appInfoWifiDownload != null) {
                                                                    id = 2131361925;
                                                                    VerticalItemView appInfoWifiRecomm = (VerticalItemView)b_2.E(2131361925, rootView);
                                                                    if (appInfoWifiRecomm != null) {
                                                                        id = 2131361992;
                                                                        ImageView avatarImage = (ImageView)b_2.E(2131361992, rootView);
                                                                        if (avatarImage != null) {
                                                                            id = 2131362016;
                                                                            BorderRadiusFrameLayout avatarLayout = (BorderRadiusFrameLayout)b_2.E(2131362016, rootView);
                                                                            if (avatarLayout != null) {
                                                                                id = 2131362126;
                                                                                LinearLayout bottomNavigation = (LinearLayout)b_2.E(2131362126, rootView);
                                                                                if (bottomNavigation != null) {
                                                                                    id = 2131362331;
                                                                                    // Kept as a plain View, so any view class under this
                                                                                    // ID is accepted.
                                                                                    View statusBarSpacer = b_2.E(2131362331, rootView);
                                                                                    if (statusBarSpacer != null) {
                                                                                        id = 2131362345;
                                                                                        LinearLayout drawerContainer = (LinearLayout)b_2.E(2131362345, rootView);
                                                                                        if (drawerContainer != null) {
                                                                                            id = 2131362346;
                                                                                            // This lookup fills the avatar field; ivAvatar
                                                                                            // further down fills avatarOverlay.
                                                                                            CircleImageView avatar = (CircleImageView)b_2.E(2131362346, rootView);
                                                                                            if (avatar != null) {
                                                                                                // The root itself must be a DrawerLayout. This cast
                                                                                                // runs only after the lookups above succeed, so a
                                                                                                // missing earlier view is reported before a wrong
                                                                                                // root class.
                                                                                                DrawerLayout rootDrawer = (DrawerLayout)rootView;
                                                                                                id = 2131362347;
                                                                                                LinearLayout drawerVip = (LinearLayout)b_2.E(2131362347, rootView);
                                                                                                if (drawerVip != null) {
                                                                                                    id = 2131362344;
                                                                                                    // Stored in the scroll field.
                                                                                                    ScrollView drawerScroll = (ScrollView)b_2.E(2131362344, rootView);
                                                                                                    if (drawerScroll != null) {
                                                                                                        id = 2131362348;
                                                                                                        TextView drawerVipDesc = (TextView)b_2.E(2131362348, rootView);
                                                                                                        if (drawerVipDesc != null) {
                                                                                                            id = 2131362349;
                                                                                                            TextView drawerVipOpen = (TextView)b_2.E(2131362349, rootView);
                                                                                                            if (drawerVipOpen != null) {
                                                                                                                id = 2131362350;
                                                                                                                TextView drawerVipText = (TextView)b_2.E(2131362350, rootView);
                                                                                                                if (drawerVipText != null) {
                                                                                                                    id = 2131362351;
                                                                                                                    LinearLayout favoriteLayout = (LinearLayout)b_2.E(2131362351, rootView);
                                                                                                                    if (favoriteLayout != null) {
                                                                                                                        id = 2131362367;
                                                                                                                        // This TextView becomes the title field.
                                                                                                                        TextView foundRank = (TextView)b_2.E(2131362367, rootView);
                                                                                                                        if (foundRank != null) {
                                                                                                                            id = 2131362398;
                                                                                                                            LinearLayout gridLayout = (LinearLayout)b_2.E(2131362398, rootView);
                                                                                                                            if (gridLayout != null) {
                                                                                                                                id = 2131362800;
                                                                                                                                // This CircleImageView becomes avatarOverlay.
                                                                                                                                CircleImageView ivAvatar = (CircleImageView)b_2.E(2131362800, rootView);
                                                                                                                                if (ivAvatar != null) {
                                                                                                                                    id = 2131362838;
                                                                                                                                    ImageView ivStatus = (ImageView)b_2.E(2131362838, rootView);
                                                                                                                                    if (ivStatus != null) {
                                                                                                                                        id = 2131362983;
                                                                                                                                        LinearLayout layoutProfile = (LinearLayout)b_2.E(2131362983, rootView);
                                                                                                                                        if (layoutProfile != null) {
                                                                                                                                            id = 2131362990;
                                                                                                                                            MagicIndicator tabIndicator = (MagicIndicator)b_2.E(2131362990, rootView);
                                                                                                                                            if (tabIndicator != null) {
                                                                                                                                                id = 2131362993;
                                                                                                                                                ConstraintLayout contentLayout = (ConstraintLayout)b_2.E(2131362993, rootView);
                                                                                                                                                if (contentLayout != null) {
                                                                                                                                                    id = 2131362995;
                                                                                                                                                    FrameLayout fragmentContainer = (FrameLayout)b_2.E(2131362995, rootView);
                                                                                                                                                    if (fragmentContainer != null) {
                                                                                                                                                        id = 2131363160;
                                                                                                                                                        RelativeLayout headerLayout = (RelativeLayout)b_2.E(2131363160, rootView);
                                                                                                                                                        if (headerLayout != null) {
                                                                                                                                                            id = 2131363174;
                                                                                                                                                            TextView hintText = (TextView)b_2.E(2131363174, rootView);
                                                                                                                                                            if (hintText != null) {
                                                                                                                                                                id = 2131363175;
                                                                                                                                                                LinearLayout historyLayout = (LinearLayout)b_2.E(2131363175, rootView);
                                                                                                                                                                if (historyLayout != null) {
                                                                                                                                                                    id = 2131363244;
                                                                                                                                                                    LinearLayout homeHeaderLayout = (LinearLayout)b_2.E(2131363244, rootView);
                                                                                                                                                                    if (homeHeaderLayout != null) {
                                                                                                                                                                        id = 2131363321;
                                                                                                                                                                        ProgressBar progressBar = (ProgressBar)b_2.E(2131363321, rootView);
                                                                                                                                                                        if (progressBar != null) {
                                                                                                                                                                            id = 2131363505;
                                                                                                                                                                            ImageView backgroundImage = (ImageView)b_2.E(2131363505, rootView);
                                                                                                                                                                            if (backgroundImage != null) {
                                                                                                                                                                                id = 2131363659;
                                                                                                                                                                                // Like statusBarSpacer, accepted as any View class.
                                                                                                                                                                                View overlay = b_2.E(2131363659, rootView);
                                                                                                                                                                                if (overlay != null) {
                                                                                                                                                                                    id = 2131363700;
                                                                                                                                                                                    TabButtonGroup tabGroup = (TabButtonGroup)b_2.E(2131363700, rootView);
                                                                                                                                                                                    if (tabGroup != null) {
                                                                                                                                                                                        id = 2131363788;
                                                                                                                                                                                        RelativeLayout bottomBar = (RelativeLayout)b_2.E(2131363788, rootView);
                                                                                                                                                                                        if (bottomBar != null) {
                                                                                                                                                                                            id = 2131363792;
                                                                                                                                                                                            ImageView menuIcon = (ImageView)b_2.E(2131363792, rootView);
                                                                                                                                                                                            if (menuIcon != null) {
                                                                                                                                                                                                id = 2131364011;
                                                                                                                                                                                                TextView searchCancel = (TextView)b_2.E(2131364011, rootView);
                                                                                                                                                                                                if (searchCancel != null) {
                                                                                                                                                                                                    id = 2131364027;
                                                                                                                                                                                                    TextView searchHint = (TextView)b_2.E(2131364027, rootView);
                                                                                                                                                                                                    if (searchHint != null) {
                                                                                                                                                                                                        id = 2131364102;
                                                                                                                                                                                                        TextView tvName = (TextView)b_2.E(2131364102, rootView);
                                                                                                                                                                                                        if (tvName != null) {
                                                                                                                                                                                                            id = 2131364124;
                                                                                                                                                                                                            LinearLayout userLayout = (LinearLayout)b_2.E(2131364124, rootView);
                                                                                                                                                                                                            if (userLayout != null) {
                                                                                                                                                                                                                id = 2131364171;
                                                                                                                                                                                                                ViewPager2 viewPager = (ViewPager2)b_2.E(2131364171, rootView);
                                                                                                                                                                                                                if (viewPager != null) {
                                                                                                                                                                                                                    // Last required lookup. The binding is created only
                                                                                                                                                                                                                    // when it and all earlier lookups are non-null.
                                                                                                                                                                                                                    id = 2131364209;
                                                                                                                                                                                                                    VerticalItemView vipPoints = (VerticalItemView)b_2.E(2131364209, rootView);
                                                                                                                                                                                                                    if (vipPoints != null) {
                                                                                                                                                                                                                        // rootDrawer is passed twice, filling both
                                                                                                                                                                                                                        // rootDrawer and drawer. Arguments follow the
                                                                                                                                                                                                                        // constructor's parameter order, not the field
                                                                                                                                                                                                                        // order.
                                                                                                                                                                                                                        return new ActivityMainBinding(rootDrawer, statusBarSpacer, avatar, rootDrawer, drawerScroll, foundRank, ivAvatar, tabIndicator, contentLayout, fragmentContainer, headerLayout, progressBar, backgroundImage, overlay, tabGroup, bottomBar, menuIcon, viewPager);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName gives the full name, in the
        // form "<package>:id/<entry>". It throws Resources.NotFoundException itself if the ID is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent, if any, supplies layout params. Attaching
        // happens below, so attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @Override
    public final View getRoot() {
        // Same object as the root passed to bind.
        return this.rootDrawer;
    }
}
