/*
 * Binds a layout whose root is a DrawerLayout. bind checks that 52 views exist under that root and
 * keeps 16 of them plus the root. It runs a fixed chain of nested lookups and stores each view's
 * resource ID in id before looking the view up, so when a lookup returns null the chain ends and
 * the exception names the first missing view in that order. The constructor is reached only after
 * every lookup succeeds, and it receives a subset of the views that were found. inflate creates
 * the tree, optionally attaches it to a parent, and then runs the same bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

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

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns.
     */
    public final DrawerLayout rootDrawer;
    /**
     * A plain View looked up by ID, so any view class satisfies this lookup.
     */
    public final View statusBarSpacer;
    /**
     * Filled from the lookup named avatar. It is a CircleImageView, the same widget type as
     * avatarOverlay.
     */
    public final CircleImageView avatar;
    /**
     * bind sets this to the same DrawerLayout object as rootDrawer.
     */
    public final DrawerLayout drawer;
    /**
     * Holds the ScrollView found by the drawerScroll lookup.
     */
    public final ScrollView scroll;
    /**
     * Holds the TextView found by the foundRank lookup. The field name and the local name in bind
     * differ.
     */
    public final TextView title;
    /**
     * Holds the CircleImageView found by the ivAvatar lookup.
     */
    public final CircleImageView avatarOverlay;
    /**
     * Shares its type with menuIcon, so only the argument position in the constructor call decides
     * which view goes where.
     */
    public final ImageView backgroundImage;
    public final ImageView menuIcon;
    /**
     * Indicator widget from the MagicIndicator library, kept from the tabIndicator lookup.
     */
    public final MagicIndicator tabIndicator;
    /**
     * The AndroidX ViewPager2 found in bind's second-to-last lookup, passed as the last
     * constructor argument.
     */
    public final ViewPager2 viewPager;
    /**
     * The ConstraintLayout found by the contentLayout lookup.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The FrameLayout found by the fragmentContainer lookup.
     */
    public final FrameLayout fragmentContainer;
    /**
     * One of two RelativeLayout fields, the other being bottomBar.
     */
    public final RelativeLayout headerLayout;
    public final RelativeLayout bottomBar;
    /**
     * A plain View like statusBarSpacer, so these two fields can only be told apart by position.
     */
    public final View overlay;
    /**
     * The ProgressBar found by the progressBar lookup.
     */
    public final ProgressBar progressBar;
    /**
     * The app's own TabButtonGroup widget. The cast in bind requires that exact class or a
     * subclass.
     */
    public final TabButtonGroup tabGroup;

    /**
     * Parameters come in a different order from the field declarations. Several share a type: two
     * DrawerLayouts, two CircleImageViews, two ImageViews, two RelativeLayouts and two plain
     * Views. A positional mix-up at a call site therefore still compiles. No argument is checked
     * for null.
     */
    public ActivityMainBinding(DrawerLayout rootDrawer, View statusBarSpacer, CircleImageView avatar, DrawerLayout drawer,
            ScrollView scroll, TextView title, CircleImageView avatarOverlay, MagicIndicator tabIndicator,
            ConstraintLayout contentLayout, FrameLayout fragmentContainer, RelativeLayout headerLayout,
            ProgressBar progressBar, ImageView backgroundImage, View overlay, TabButtonGroup tabGroup,
            RelativeLayout bottomBar, ImageView menuIcon, ViewPager2 viewPager) {
        // Each field takes the parameter of the same name. The fields do not depend on each other,
        // so the order of these assignments has no effect.
        this.rootDrawer = rootDrawer;
        this.statusBarSpacer = statusBarSpacer;
        this.avatar = avatar;
        this.drawer = drawer;
        this.scroll = scroll;
        this.title = title;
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
     * Throws before any binding object exists unless every listed ID is found among the root's
     * descendants. So when bind returns, every field is non-null. A null rootView makes the first
     * lookup return null, and the method then fails with NullPointerException at getResources
     * below.
     */
    public static ActivityMainBinding bind(View rootView) {
        // id always holds the ID of the view being looked up, so at the throw it names the view
        // that was missing. It starts at the first ID for that reason.
        int id = 2131361896;
        // findChildViewById searches the root's children, not the root itself, and returns the
        // first match in child order, so if an ID appears twice, the earlier subtree wins.
        LinearLayout aboutInfo = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361896);
        // Each check nests the next one, so a null at any depth skips all later lookups and falls
        // through to the throw with id unchanged.
        if (aboutInfo != null) {
            // Worked case: if aboutInfo exists but the next view does not, id is 2131361899 when
            // the chain ends, and the resource name for that ID goes into the message.
            id = 2131361899;
            // The cast runs before the null check. A null result casts without error, but a view
            // of another class under this ID throws ClassCastException instead of the missing-view
            // exception.
            HornizeItemView aboutItemAgreement = (HornizeItemView)ViewBindings.findChildViewById(rootView, 2131361899);
            if (aboutItemAgreement != null) {
                id = 2131361900;
                // Found but never passed on. This lookup, like every lookup not named in the
                // constructor call, only checks that the view exists and has the right type.
                LinearLayout aboutItemVersion = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361900);
                if (aboutItemVersion != null) {
                    id = 2131361901;
                    // The imported custom widget class sets the required type, so a view of an
                    // unrelated class with this ID fails the cast.
                    VerticalItemView aboutLogoWeb = (VerticalItemView)ViewBindings.findChildViewById(rootView, 2131361901);
                    if (aboutLogoWeb != null) {
                        id = 2131361905;
                        LinearLayout aboutScreen = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361905);
                        if (aboutScreen != null) {
                            id = 2131361907;
                            // Checked only. Removing this view from the layout makes every bind
                            // call throw at the end of the method.
                            VerticalItemView aboutShare = (VerticalItemView)ViewBindings.findChildViewById(rootView, 2131361907);
                            if (aboutShare != null) {
                                id = 2131361908;
                                LinearLayout aboutShareScan = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361908);
                                if (aboutShareScan != null) {
                                    id = 2131361909;
                                    // Any TextView subclass, such as a Button, also passes this
                                    // cast.
                                    TextView aboutVersionText = (TextView)ViewBindings.findChildViewById(rootView, 2131361909);
                                    if (aboutVersionText != null) {
                                        id = 2131361915;
                                        LinearLayout appInfo = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361915);
                                        if (appInfo != null) {
                                            id = 2131361916;
                                            // The app's own HornizeItemView type is required here.
                                            HornizeItemView appInfoItemClear = (HornizeItemView)ViewBindings.findChildViewById(rootView, 2131361916);
                                            if (appInfoItemClear != null) {
                                                id = 2131361917;
                                                LinearLayout appInfoItemSex = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361917);
                                                if (appInfoItemSex != null) {
                                                    id = 2131361920;
                                                    HornizeItemView appInfoItemWifi = (HornizeItemView)ViewBindings.findChildViewById(rootView, 2131361920);
                                                    if (appInfoItemWifi != null) {
                                                        id = 2131361921;
                                                        TextView appInfoSexFemale = (TextView)ViewBindings.findChildViewById(rootView, 2131361921);
                                                        if (appInfoSexFemale != null) {
                                                            id = 2131361922;
                                                            // The local is typed LinearLayout even though the
                                                            // lookup is for a switch-named view, so the view
                                                            // must be a LinearLayout or a subclass of it.
                                                            LinearLayout appInfoSexSwitch = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361922);
                                                            if (appInfoSexSwitch != null) {
                                                                id = 2131361924;
                                                                HornizeItemView appInfoWifiDownload = (HornizeItemView)ViewBindings.findChildViewById(rootView, 2131361924);
                                                                if (appInfoWifiDownload != null) {
                                                                    id = 2131361925;
                                                                    VerticalItemView appInfoWifiRecomm = (VerticalItemView)ViewBindings.findChildViewById(rootView, 2131361925);
                                                                    if (appInfoWifiRecomm != null) {
                                                                        id = 2131361992;
                                                                        // This cast is to the platform ImageView, unlike the
                                                                        // CircleImageView lookups further down.
                                                                        ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131361992);
                                                                        if (avatarImage != null) {
                                                                            id = 2131362016;
                                                                            // Requires the app's own BorderRadiusFrameLayout
                                                                            // widget.
                                                                            BorderRadiusFrameLayout avatarLayout = (BorderRadiusFrameLayout)ViewBindings.findChildViewById(rootView, 2131362016);
                                                                            if (avatarLayout != null) {
                                                                                id = 2131362126;
                                                                                LinearLayout bottomNavigation = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362126);
                                                                                if (bottomNavigation != null) {
                                                                                    id = 2131362331;
                                                                                    // The first lookup whose result is kept. It has no
                                                                                    // cast because any View is accepted, and it goes to
                                                                                    // the second constructor argument.
                                                                                    View statusBarSpacer = ViewBindings.findChildViewById(rootView, 2131362331);
                                                                                    if (statusBarSpacer != null) {
                                                                                        id = 2131362345;
                                                                                        // Checked only. The drawer container's own class
                                                                                        // matters only because of this LinearLayout cast.
                                                                                        LinearLayout drawerContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362345);
                                                                                        if (drawerContainer != null) {
                                                                                            id = 2131362346;
                                                                                            // Goes to the avatar field as the third constructor
                                                                                            // argument.
                                                                                            CircleImageView avatar = (CircleImageView)ViewBindings.findChildViewById(rootView, 2131362346);
                                                                                            if (avatar != null) {
                                                                                                // The root itself is cast here, after 22 successful
                                                                                                // lookups. If the root is of another class, bind
                                                                                                // fails with ClassCastException only after all those
                                                                                                // views were found. This object fills both
                                                                                                // rootDrawer and drawer.
                                                                                                DrawerLayout rootDrawer = (DrawerLayout)rootView;
                                                                                                id = 2131362347;
                                                                                                LinearLayout drawerVip = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362347);
                                                                                                if (drawerVip != null) {
                                                                                                    id = 2131362344;
                                                                                                    // Stored under the field name scroll, as the fifth
                                                                                                    // constructor argument.
                                                                                                    ScrollView drawerScroll = (ScrollView)ViewBindings.findChildViewById(rootView, 2131362344);
                                                                                                    if (drawerScroll != null) {
                                                                                                        id = 2131362348;
                                                                                                        // Checked only, like the two TextView lookups that
                                                                                                        // follow.
                                                                                                        TextView drawerVipDesc = (TextView)ViewBindings.findChildViewById(rootView, 2131362348);
                                                                                                        if (drawerVipDesc != null) {
                                                                                                            id = 2131362349;
                                                                                                            TextView drawerVipOpen = (TextView)ViewBindings.findChildViewById(rootView, 2131362349);
                                                                                                            if (drawerVipOpen != null) {
                                                                                                                id = 2131362350;
                                                                                                                TextView drawerVipText = (TextView)ViewBindings.findChildViewById(rootView, 2131362350);
                                                                                                                if (drawerVipText != null) {
                                                                                                                    id = 2131362351;
                                                                                                                    LinearLayout favoriteLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362351);
                                                                                                                    if (favoriteLayout != null) {
                                                                                                                        id = 2131362367;
                                                                                                                        // This TextView becomes the title field in the
                                                                                                                        // constructor call.
                                                                                                                        TextView foundRank = (TextView)ViewBindings.findChildViewById(rootView, 2131362367);
                                                                                                                        if (foundRank != null) {
                                                                                                                            id = 2131362398;
                                                                                                                            LinearLayout gridLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362398);
                                                                                                                            if (gridLayout != null) {
                                                                                                                                id = 2131362800;
                                                                                                                                // This CircleImageView becomes the avatarOverlay
                                                                                                                                // field.
                                                                                                                                CircleImageView ivAvatar = (CircleImageView)ViewBindings.findChildViewById(rootView, 2131362800);
                                                                                                                                if (ivAvatar != null) {
                                                                                                                                    id = 2131362838;
                                                                                                                                    // Checked only. Its ImageView cast must still
                                                                                                                                    // succeed for bind to continue.
                                                                                                                                    ImageView ivStatus = (ImageView)ViewBindings.findChildViewById(rootView, 2131362838);
                                                                                                                                    if (ivStatus != null) {
                                                                                                                                        id = 2131362983;
                                                                                                                                        LinearLayout layoutProfile = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362983);
                                                                                                                                        if (layoutProfile != null) {
                                                                                                                                            id = 2131362990;
                                                                                                                                            // Kept as tabIndicator, the eighth constructor
                                                                                                                                            // argument.
                                                                                                                                            MagicIndicator tabIndicator = (MagicIndicator)ViewBindings.findChildViewById(rootView, 2131362990);
                                                                                                                                            if (tabIndicator != null) {
                                                                                                                                                id = 2131362993;
                                                                                                                                                // Kept as contentLayout. The ConstraintLayout cast
                                                                                                                                                // is the only one from the constraintlayout package.
                                                                                                                                                ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362993);
                                                                                                                                                if (contentLayout != null) {
                                                                                                                                                    id = 2131362995;
                                                                                                                                                    // Kept as fragmentContainer.
                                                                                                                                                    FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362995);
                                                                                                                                                    if (fragmentContainer != null) {
                                                                                                                                                        id = 2131363160;
                                                                                                                                                        // Kept as headerLayout, the first of the two
                                                                                                                                                        // RelativeLayout arguments.
                                                                                                                                                        RelativeLayout headerLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363160);
                                                                                                                                                        if (headerLayout != null) {
                                                                                                                                                            id = 2131363174;
                                                                                                                                                            // The next three lookups are checked only.
                                                                                                                                                            TextView hintText = (TextView)ViewBindings.findChildViewById(rootView, 2131363174);
                                                                                                                                                            if (hintText != null) {
                                                                                                                                                                id = 2131363175;
                                                                                                                                                                LinearLayout historyLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363175);
                                                                                                                                                                if (historyLayout != null) {
                                                                                                                                                                    id = 2131363244;
                                                                                                                                                                    LinearLayout homeHeaderLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363244);
                                                                                                                                                                    if (homeHeaderLayout != null) {
                                                                                                                                                                        id = 2131363321;
                                                                                                                                                                        // Kept as progressBar.
                                                                                                                                                                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131363321);
                                                                                                                                                                        if (progressBar != null) {
                                                                                                                                                                            id = 2131363505;
                                                                                                                                                                            // Kept as backgroundImage. Its argument position,
                                                                                                                                                                            // not its type, keeps it apart from menuIcon.
                                                                                                                                                                            ImageView backgroundImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131363505);
                                                                                                                                                                            if (backgroundImage != null) {
                                                                                                                                                                                id = 2131363659;
                                                                                                                                                                                // Kept as overlay. Like statusBarSpacer, it is a
                                                                                                                                                                                // plain View without a cast.
                                                                                                                                                                                View overlay = ViewBindings.findChildViewById(rootView, 2131363659);
                                                                                                                                                                                if (overlay != null) {
                                                                                                                                                                                    id = 2131363700;
                                                                                                                                                                                    // Kept as tabGroup. The cast requires the custom
                                                                                                                                                                                    // TabButtonGroup class.
                                                                                                                                                                                    TabButtonGroup tabGroup = (TabButtonGroup)ViewBindings.findChildViewById(rootView, 2131363700);
                                                                                                                                                                                    if (tabGroup != null) {
                                                                                                                                                                                        id = 2131363788;
                                                                                                                                                                                        // Kept as bottomBar, the second RelativeLayout
                                                                                                                                                                                        // argument.
                                                                                                                                                                                        RelativeLayout bottomBar = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363788);
                                                                                                                                                                                        if (bottomBar != null) {
                                                                                                                                                                                            id = 2131363792;
                                                                                                                                                                                            // Kept as menuIcon, the second ImageView argument.
                                                                                                                                                                                            ImageView menuIcon = (ImageView)ViewBindings.findChildViewById(rootView, 2131363792);
                                                                                                                                                                                            if (menuIcon != null) {
                                                                                                                                                                                                id = 2131364011;
                                                                                                                                                                                                // The remaining lookups, except viewPager, are
                                                                                                                                                                                                // checked only.
                                                                                                                                                                                                TextView searchCancel = (TextView)ViewBindings.findChildViewById(rootView, 2131364011);
                                                                                                                                                                                                if (searchCancel != null) {
                                                                                                                                                                                                    id = 2131364027;
                                                                                                                                                                                                    TextView searchHint = (TextView)ViewBindings.findChildViewById(rootView, 2131364027);
                                                                                                                                                                                                    if (searchHint != null) {
                                                                                                                                                                                                        id = 2131364102;
                                                                                                                                                                                                        TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, 2131364102);
                                                                                                                                                                                                        if (tvName != null) {
                                                                                                                                                                                                            id = 2131364124;
                                                                                                                                                                                                            LinearLayout userLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131364124);
                                                                                                                                                                                                            if (userLayout != null) {
                                                                                                                                                                                                                id = 2131364171;
                                                                                                                                                                                                                // Kept as viewPager, the last constructor argument.
                                                                                                                                                                                                                ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, 2131364171);
                                                                                                                                                                                                                if (viewPager != null) {
                                                                                                                                                                                                                    id = 2131364209;
                                                                                                                                                                                                                    // The final lookup. The method returns only if this
                                                                                                                                                                                                                    // view is also found, so success needs all 52
                                                                                                                                                                                                                    // lookups to return non-null with matching types.
                                                                                                                                                                                                                    VerticalItemView vipPoints = (VerticalItemView)ViewBindings.findChildViewById(rootView, 2131364209);
                                                                                                                                                                                                                    if (vipPoints != null) {
                                                                                                                                                                                                                        // Arguments follow the constructor's parameter
                                                                                                                                                                                                                        // order, not the field order. rootDrawer is passed
                                                                                                                                                                                                                        // first and fourth, so the rootDrawer and drawer
                                                                                                                                                                                                                        // fields hold the same object.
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

        // Reached only when a lookup returned null, and id then holds the first missing view's ID
        // in chain order. getResourceName returns the package:type/entry form and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, so the compiler does not
        // force callers to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater does not apply the root's layout params from the layout file.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates with attachToRoot false so that bind always sees the bare root. At that point
     * parent, if given, only supplies layout params.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558466, parent, false);
        // With attachToParent true, parent must be non-null or addView throws. The view is
        // attached before bind checks it, so a bind failure leaves it attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public final View getRoot() {
        // Returns the inflated root, which is the same object as the drawer field.
        return this.rootDrawer;
    }
}
