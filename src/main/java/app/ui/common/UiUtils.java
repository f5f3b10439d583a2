/*
 * Static UI helpers shared across screens. They attach a RecyclerView decoration once and load
 * data pages into an adapter with an optional empty view. Others detect when a NestedScrollView is
 * scrolled to its end, convert dp to pixels, switch badge and tip icons by integer state, and
 * fetch strings in the app's chosen language. openTarget navigates according to a BannerData's
 * redirect type, then reports the click through a new HomeViewModel whose toggleState result goes
 * to ResultObserver.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.BannerData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.fenlator.common.HomeViewModel;
import com.fenlator.main.BrowserV2Activity;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.main.other.InvitationActivity;
import com.fenlator.utils.BusinessRouter;

import java.util.List;

import config.LanguageManager;
import listeners.BaseAdapter;
import me.wcy.router.CRouter;
import me.wcy.router.RouteRequest;

public final class UiUtils {
    public static void addDecorationOnce(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        // Adds the decoration only when the list has none yet, so repeated binds don't stack
        // spacing. It is also skipped if some other decoration is already attached.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void bindListData(BaseAdapter baseAdapter, List<?> list, int emptyLayout, boolean refresh) {
        // An emptyLayout of -1 turns off the empty view. An empty page then falls through to the
        // normal load path below.
        if (list.isEmpty() && emptyLayout != -1) {
            baseAdapter.setUseEmpty(true);
            baseAdapter.setEmptyView(emptyLayout);
            // Only a refresh wipes old rows. A load-more that returns nothing keeps the rows
            // already shown.
            if (refresh) {
                baseAdapter.getData().clear();
                baseAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (refresh) {
            baseAdapter.getData().clear();
            baseAdapter.notifyDataSetChanged();
            // The data is cleared and notified before setList, so the old rows are gone before the
            // new list replaces them.
            baseAdapter.setList(list);
        } else {
            // The first page after an empty adapter goes through setList. Later pages are appended
            // and the whole list is redrawn.
            if (baseAdapter.getData().isEmpty()) {
                baseAdapter.setList(list);
                return;
            }
            baseAdapter.getData().addAll(list);
            baseAdapter.notifyDataSetChanged();
        }
    }

    public static boolean isNestedScrollAtBottom(int scrollY, View view) {
        if (view instanceof NestedScrollView) {
            int measuredHeight = view.getMeasuredHeight();
            // At the bottom when scrollY reaches the first child's height minus the view's own
            // height. For example, a child of 2000, a view of 800 and scrollY 1200 gives 1200 <=
            // 1200, which is true. Any other view type returns false, and the view must have a
            // child at index 0.
            if (((ViewGroup) view).getChildAt(0).getMeasuredHeight() - measuredHeight <= scrollY) {
                return true;
            }
        }
        return false;
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }

    public static void updateBadgeIcon(ImageView imageView, int state) {
        // A null view is skipped. State 0 hides the icon, while 1 and 2 show it with different
        // images. Any other state leaves it visible with its current image.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            if (state == 0) {
                imageView.setVisibility(View.GONE);
            }
            if (state == 1) {
                imageView.setImageResource(2131231408);
            }
            if (state == 2) {
                imageView.setImageResource(2131231407);
            }
        }
    }

    public static void updateTipIcon(ImageView imageView, int state) {
        // No null check here. States 0 and 1 hide the icon, and 2 and 3 show different images.
        // Other values leave it visible and unchanged.
        imageView.setVisibility(View.VISIBLE);
        if (state == 0 || state == 1) {
            imageView.setVisibility(View.GONE);
        }
        if (state == 2) {
            imageView.setImageResource(2131755150);
        }
        if (state == 3) {
            imageView.setImageResource(2131755148);
        }
    }

    public static String getLocalizedString(int resId, Object... args) {
        // Strings come from LanguageManager's context for the application rather than the
        // caller's, so they follow the app's language setting. With no args, the string is
        // returned without formatting.
        Context resourcesByLanguage = LanguageManager.getLocalizedContext(Utils.getApp());
        return args.length == 0 ? resourcesByLanguage.getString(resId) : resourcesByLanguage.getString(resId, args);
    }

    public static void openTarget(Context context, LifecycleOwner owner, BannerData bannerData) {
        // A null banner does nothing: there is no navigation and no click report.
        if (bannerData == null) {
            return;
        }
        String redirectType = bannerData.getRedirectType();
        // The switch on a String throws NullPointerException if the redirect type is null. An
        // unmatched type opens nothing but still reports the click below.
        switch (redirectType) {
            case "details":
                BusinessRouter.openPlayerSimple(context, bannerData.getBusinessType(), bannerData.getRedirectObjectId());
                break;
            case "invite":
                ActivityUtils.startActivity(new Intent(context, InvitationActivity.class));
                break;
            case "notice":
                // Routes by path to the notice detail screen, attaching the redirect object id
                // with the "noticeId" key string.
                RouteRequest.Builder builder = CRouter.build(context);
                builder.path("/system/notice/detail");
                builder.with(bannerData.getRedirectObjectId(), "noticeId");
                builder.navigate();
                break;
            case "player":
                BusinessRouter.openPlayerSimple(context, bannerData.getBusinessType(), bannerData.getRedirectObjectId());
                break;
            case "special":
                // Opens the column list with load type 1, passing the banner's business type,
                // title and redirect object id as the column's type, label and id.
                ActivityUtils.startActivity(new Intent(context, MoreDramaActivity.class).putExtra("loadsType", 1).putExtra("columnType", bannerData.getBusinessType()).putExtra("columnStr", bannerData.getTitle()).putExtra("columnId", bannerData.getRedirectObjectId()));
                break;
            case "url":
                ActivityUtils.startActivity(new Intent(context, BrowserV2Activity.class).putExtra("url", bannerData.getRedirectUrl()));
                break;
            case "vip":
                ActivityUtils.startActivity(new Intent(context, BuyVipActivity.class).putExtra("type", 2));
                break;
        }
        // A fresh view model is made on each call. The observer is tied to the owner and attached
        // before clickBanner, so the banner id is reported and the result is handled only while
        // that owner is active.
        HomeViewModel homeViewModel = new HomeViewModel();
        MutableLiveData liveData = homeViewModel.toggleState;
        liveData.observe(owner, new ResultObserver());
        homeViewModel.clickBanner(bannerData.getBannerId());
    }
}
