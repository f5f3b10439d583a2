/*
 * Turns a layout id into the binding object for a view inflated from that layout, and turns a
 * layout's tag string back into its layout id. getDataBinder maps the layout id to a dense index
 * from 1 to 85 through resourceIdToIndex. It picks the binding class by that index, but only after
 * checking that the root view's tag names the same layout. getLayoutId goes the other way through
 * LayoutIdLookup. Both tables are filled once in static initializers and only read afterwards, so
 * the index table, the switch cases and the tag table must agree entry for entry.
 */
package com.fenlator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.databinding.ActivityAccountDeletionBindingImpl;
import com.fenlator.databinding.ActivityBrowserBindingImpl;
import com.fenlator.databinding.ActivityBrowserV2BindingImpl;
import com.fenlator.databinding.ActivityBuyVipBindingImpl;
import com.fenlator.databinding.ActivityCommentDialogBindingImpl;
import com.fenlator.databinding.ActivityCommentInfoBindingImpl;
import com.fenlator.databinding.ActivityCommonIssueBindingImpl;
import com.fenlator.databinding.ActivityCommonIssueInfoBindingImpl;
import com.fenlator.databinding.ActivityCropImageBindingImpl;
import com.fenlator.databinding.ActivityDeletionConfirmBindingImpl;
import com.fenlator.databinding.ActivityDeletionCustomizeBindingImpl;
import com.fenlator.databinding.ActivityDeletionDramaBindingImpl;
import com.fenlator.databinding.ActivityDeletionReasonBindingImpl;
import com.fenlator.databinding.ActivityDramaMoreBindingImpl;
import com.fenlator.databinding.ActivityMemberInfoBindingImpl;
import com.fenlator.databinding.ActivityMoreRankingBindingImpl;
import com.fenlator.databinding.ActivityServiceBindingImpl;
import com.fenlator.databinding.ActivitySystemSetBindingImpl;
import com.fenlator.databinding.ActivityUserInviteV3LayoutBindingImpl;
import com.fenlator.databinding.ActivityUserResetV2BindingImpl;
import com.fenlator.databinding.AdapterClassifyItemBindingImpl;
import com.fenlator.databinding.AdapterCommentInfoBindingImpl;
import com.fenlator.databinding.AdapterCommentListBindingImpl;
import com.fenlator.databinding.AdapterCommentListItemBindingImpl;
import com.fenlator.databinding.AdapterCouponBindingImpl;
import com.fenlator.databinding.AdapterDeletionReasonBindingImpl;
import com.fenlator.databinding.AdapterFeedsImageBindingImpl;
import com.fenlator.databinding.AdapterGoodsPayChannelBindingImpl;
import com.fenlator.databinding.AdapterGuessYouLikeBindingImpl;
import com.fenlator.databinding.AdapterHomeBannerBindingImpl;
import com.fenlator.databinding.AdapterHomeGridsThemeBindingImpl;
import com.fenlator.databinding.AdapterHomeListBindingImpl;
import com.fenlator.databinding.AdapterHomeOftenListBindingImpl;
import com.fenlator.databinding.AdapterHomeScrollThemeBindingImpl;
import com.fenlator.databinding.AdapterHomeUnitBindingImpl;
import com.fenlator.databinding.AdapterIssueInfoBindingImpl;
import com.fenlator.databinding.AdapterListenFolderBindingImpl;
import com.fenlator.databinding.AdapterListenRecordBindingImpl;
import com.fenlator.databinding.AdapterMemberGoodsBindingImpl;
import com.fenlator.databinding.AdapterMemberMenuListBindingImpl;
import com.fenlator.databinding.AdapterMoreColumnCardBindingImpl;
import com.fenlator.databinding.AdapterMoreRankingBindingImpl;
import com.fenlator.databinding.AdapterSeekingListBindingImpl;
import com.fenlator.databinding.AdapterServiceChatBindingImpl;
import com.fenlator.databinding.AdapterServiceChatMediaBindingImpl;
import com.fenlator.databinding.AdapterServiceIssueBindingImpl;
import com.fenlator.databinding.AdapterTagStringBindingImpl;
import com.fenlator.databinding.FragmentBenefitBindingImpl;
import com.fenlator.databinding.FragmentHistoryBindingImpl;
import com.fenlator.databinding.FragmentHomeItemV2BindingImpl;
import com.fenlator.databinding.FragmentListenV2BindingImpl;
import com.fenlator.databinding.FragmentNoticeDetailBindingImpl;
import com.fenlator.databinding.ItemDramaEpisodeGridBindingImpl;
import com.fenlator.databinding.ItemPlaylistSongBindingImpl;
import com.fenlator.databinding.PopupBuyTipsBindingImpl;
import com.fenlator.databinding.PopupComicCommentBindingImpl;
import com.fenlator.databinding.PopupCommentMoreBindingImpl;
import com.fenlator.databinding.PopupCouponListBindingImpl;
import com.fenlator.databinding.PopupEnlargeImageBindingImpl;
import com.fenlator.databinding.PopupFavoritesCreateBindingImpl;
import com.fenlator.databinding.PopupGoldCoinBuyBindingImpl;
import com.fenlator.databinding.PopupGroupImageBindingImpl;
import com.fenlator.databinding.PopupHomeSeekingBindingImpl;
import com.fenlator.databinding.PopupMemberBuyBindingImpl;
import com.fenlator.databinding.PopupServiceFeedbackBindingImpl;
import com.fenlator.databinding.PopupSimpleInputBindingImpl;
import com.fenlator.databinding.PopupSimpleSelectBindingImpl;
import com.fenlator.databinding.PopupSimpleTipsBindingImpl;
import com.fenlator.databinding.PreOrderPopupBindingImpl;
import com.fenlator.databinding.UnitBannerMinBindingImpl;
import com.fenlator.databinding.UnitCommentContentBindingImpl;
import com.fenlator.databinding.UnitDateTimerBindingImpl;
import com.fenlator.databinding.UnitGuessYouLikeBindingImpl;
import com.fenlator.databinding.UnitHomeOftenItemBindingImpl;
import com.fenlator.databinding.UnitHomeOftenPageBindingImpl;
import com.fenlator.databinding.UnitHomeRankingBindingImpl;
import com.fenlator.databinding.UnitHomeRankingItemBindingImpl;
import com.fenlator.databinding.UnitHomeRankingPageBindingImpl;
import com.fenlator.databinding.UnitHomeRankingViewBindingImpl;
import com.fenlator.databinding.UnitHomeThemeBindingImpl;
import com.fenlator.databinding.UnitMemberBrandBindingImpl;
import com.fenlator.databinding.UnitOftenListenBindingImpl;
import com.fenlator.databinding.UnitPayChannelBindingImpl;
import com.fenlator.databinding.ViewMenuBarBindingImpl;
import com.fenlator.databinding.ViewShrinkTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import helper.BeanToStringHelper;
import util.CacheKeyBuilder;

/**
 * Has no instance fields: every lookup reads one of the two static tables, so any instance answers
 * the same way as any other, and all overriding methods are final except convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layoutId values that getDataBinder accepts, and values are 1-based positions that
   * select a switch case. Index 0 is never stored, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout it does not handle. The capacity of 85
   * equals the number of puts below.
   */
  public static final SparseIntArray resourceIdToIndex = new SparseIntArray(85);

  static {
    // Ids are put in ascending order. SparseIntArray keeps its keys sorted and binary-searches
    // them, so each put here lands after the previous one instead of shifting earlier entries.
    resourceIdToIndex.put(2131558446, 1);

    resourceIdToIndex.put(2131558447, 2);

    resourceIdToIndex.put(2131558448, 3);

    resourceIdToIndex.put(2131558450, 4);

    resourceIdToIndex.put(2131558451, 5);

    resourceIdToIndex.put(2131558452, 6);

    resourceIdToIndex.put(2131558453, 7);

    resourceIdToIndex.put(2131558454, 8);

    resourceIdToIndex.put(2131558455, 9);

    // Ids are not contiguous: 2131558456 lies between 2131558455 and 2131558457 but has no entry.
    // A layoutId of 2131558456 therefore reads back 0, and getDataBinder returns null for it. The
    // index numbers, by contrast, run without gaps.
    resourceIdToIndex.put(2131558457, 10);

    resourceIdToIndex.put(2131558458, 11);

    resourceIdToIndex.put(2131558459, 12);

    resourceIdToIndex.put(2131558460, 13);

    resourceIdToIndex.put(2131558461, 14);

    // Index 15 follows 14 although the id jumps from 2131558461 to 2131558467, because the index
    // counts entries, not the distance between ids.
    resourceIdToIndex.put(2131558467, 15);

    resourceIdToIndex.put(2131558468, 16);

    resourceIdToIndex.put(2131558475, 17);

    // Another id gap, from 2131558475 to 2131558478. Index 18 still comes right after 17, so case
    // 18 in getDataBinder handles this id.
    resourceIdToIndex.put(2131558478, 18);

    resourceIdToIndex.put(2131558482, 19);

    resourceIdToIndex.put(2131558483, 20);

    resourceIdToIndex.put(2131558484, 21);

    resourceIdToIndex.put(2131558485, 22);

    resourceIdToIndex.put(2131558486, 23);

    resourceIdToIndex.put(2131558487, 24);

    resourceIdToIndex.put(2131558488, 25);

    resourceIdToIndex.put(2131558489, 26);

    resourceIdToIndex.put(2131558490, 27);

    resourceIdToIndex.put(2131558491, 28);

    resourceIdToIndex.put(2131558492, 29);

    resourceIdToIndex.put(2131558493, 30);

    resourceIdToIndex.put(2131558494, 31);

    resourceIdToIndex.put(2131558495, 32);

    resourceIdToIndex.put(2131558496, 33);

    resourceIdToIndex.put(2131558497, 34);

    resourceIdToIndex.put(2131558498, 35);

    resourceIdToIndex.put(2131558499, 36);

    resourceIdToIndex.put(2131558500, 37);

    resourceIdToIndex.put(2131558501, 38);

    resourceIdToIndex.put(2131558502, 39);

    resourceIdToIndex.put(2131558503, 40);

    resourceIdToIndex.put(2131558504, 41);

    resourceIdToIndex.put(2131558505, 42);

    resourceIdToIndex.put(2131558506, 43);

    resourceIdToIndex.put(2131558507, 44);

    resourceIdToIndex.put(2131558508, 45);

    resourceIdToIndex.put(2131558509, 46);

    // Index 47 closes the run of ids close to the first one. Lookups use only exact key equality,
    // so the far larger ids from index 48 on need nothing different.
    resourceIdToIndex.put(2131558512, 47);

    // Index 48 belongs to id 2131558596. It is still served by the first switch bucket, because
    // the bucket depends on the index, not the id.
    resourceIdToIndex.put(2131558596, 48);

    resourceIdToIndex.put(2131558615, 49);

    // Index 50 is the last index served by the first outer bucket in getDataBinder: (50-1)/50 is
    // 0, while index 51 gives (51-1)/50 = 1.
    resourceIdToIndex.put(2131558616, 50);

    resourceIdToIndex.put(2131558617, 51);

    // Index 52 maps to id 2131558630, thirteen past the previous id. This changes nothing, since
    // the table stores exact pairs and does no arithmetic on ids.
    resourceIdToIndex.put(2131558630, 52);

    resourceIdToIndex.put(2131558684, 53);

    resourceIdToIndex.put(2131558705, 54);

    // Index 55, id 2131558849, is the first of a run of ids that reach 2131558865 with two gaps,
    // at 2131558852 and 2131558856.
    resourceIdToIndex.put(2131558849, 55);

    resourceIdToIndex.put(2131558850, 56);

    resourceIdToIndex.put(2131558851, 57);

    // 2131558852 is skipped, so index 58 belongs to 2131558853. A layoutId of 2131558852 reads
    // back 0.
    resourceIdToIndex.put(2131558853, 58);

    resourceIdToIndex.put(2131558854, 59);

    resourceIdToIndex.put(2131558855, 60);

    // 2131558856 is skipped as well, so index 61 belongs to 2131558857.
    resourceIdToIndex.put(2131558857, 61);

    resourceIdToIndex.put(2131558858, 62);

    resourceIdToIndex.put(2131558859, 63);

    resourceIdToIndex.put(2131558860, 64);

    resourceIdToIndex.put(2131558861, 65);

    resourceIdToIndex.put(2131558862, 66);

    resourceIdToIndex.put(2131558863, 67);

    resourceIdToIndex.put(2131558864, 68);

    resourceIdToIndex.put(2131558865, 69);

    // Index 70 starts the run from 2131558933 to 2131558946. In getDataBinder these indices all
    // fall in the second bucket.
    resourceIdToIndex.put(2131558933, 70);

    resourceIdToIndex.put(2131558934, 71);

    resourceIdToIndex.put(2131558935, 72);

    resourceIdToIndex.put(2131558936, 73);

    resourceIdToIndex.put(2131558937, 74);

    resourceIdToIndex.put(2131558938, 75);

    resourceIdToIndex.put(2131558939, 76);

    resourceIdToIndex.put(2131558940, 77);

    resourceIdToIndex.put(2131558941, 78);

    resourceIdToIndex.put(2131558942, 79);

    resourceIdToIndex.put(2131558943, 80);

    resourceIdToIndex.put(2131558944, 81);

    resourceIdToIndex.put(2131558945, 82);

    resourceIdToIndex.put(2131558946, 83);

    // 2131558947 has no entry, so index 84 belongs to 2131558948 and index 85 to 2131558949.
    resourceIdToIndex.put(2131558948, 84);

    // Index 85, the highest, must match the last case in getDataBinder and the last entry in
    // LayoutIdLookup. A further layout would take index 86 here, a case 86 in the second bucket,
    // since (86-1)/50 is still 1, and a tag entry.
    resourceIdToIndex.put(2131558949, 85);
  }

  /**
   * Builds a new list on every call, so a caller may keep or change the returned list without
   * affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call creates new mapper instances from other packages; none is kept in a field of this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId missing from the table yields 0, the default of SparseIntArray.get, and the next
    // check treats that as not handled here.
    int localizedLayoutId = resourceIdToIndex.get(layoutId);
    // Only positive indices reach the tag check. For an unknown layout the view is never
    // inspected, so a view without a tag is allowed there, and the method returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals against a literal of the form "layout/<name>_0". It
      // must therefore be a String with exactly that text; an object of another type never
      // matches.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException, before any
      // binding class is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 85 indices into buckets of 50: (index-1)/50 is 0 for indices 1–50 and 1 for
      // indices 51–85. For example, index 50 gives 49/50 = 0 and index 51 gives 50/50 = 1. An
      // index of 101 or more would give 2, which has no case, so the method would return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Every case follows one pattern. If the tag equals the expected string, it builds the
          // matching binding from the component and the view. Otherwise it throws
          // IllegalArgumentException, passing the tag and a fixed text naming the layout to
          // CacheKeyBuilder.concat. Since every case ends in return or throw, none falls through
          // to the next.
          switch(localizedLayoutId) {
            case  1: {
              // Worked trace: layoutId 2131558446 maps to index 1, then to bucket (1-1)/50 = 0,
              // then to this case. The tag "layout/activity_account_deletion_0" returns the
              // binding. Any other string, such as the tag of a different layout, reaches the
              // throw below.
              if ("layout/activity_account_deletion_0".equals(tag)) {
                return new ActivityAccountDeletionBindingImpl(bindingComponent, view);
              }
              // The tag is passed first and the text naming the layout second. The exception is
              // thrown instead of returning null, so a known layout with a wrong tag always fails
              // loudly.
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_account_deletion is invalid. Received: "));
            }
            case  2: {
              // Index 2 is id 2131558447. A view whose tag names activity_browser_v2 but that
              // arrives with this id throws, because the match is on the whole string.
              if ("layout/activity_browser_0".equals(tag)) {
                return new ActivityBrowserBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_browser is invalid. Received: "));
            }
            case  3: {
              // The _v2 layout has its own id, 2131558448, and its own index, 3, separate from
              // activity_browser at index 2. The two tags are not interchangeable.
              if ("layout/activity_browser_v2_0".equals(tag)) {
                return new ActivityBrowserV2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_browser_v2 is invalid. Received: "));
            }
            case  4: {
              if ("layout/activity_buy_vip_0".equals(tag)) {
                return new ActivityBuyVipBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_buy_vip is invalid. Received: "));
            }
            case  5: {
              if ("layout/activity_comment_dialog_0".equals(tag)) {
                return new ActivityCommentDialogBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_comment_dialog is invalid. Received: "));
            }
            case  6: {
              if ("layout/activity_comment_info_0".equals(tag)) {
                return new ActivityCommentInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_comment_info is invalid. Received: "));
            }
            case  7: {
              if ("layout/activity_common_issue_0".equals(tag)) {
                return new ActivityCommonIssueBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_common_issue is invalid. Received: "));
            }
            case  8: {
              // This tag begins with the text of index 7's tag, "layout/activity_common_issue",
              // but equals compares the whole string, so neither tag is accepted in place of the
              // other.
              if ("layout/activity_common_issue_info_0".equals(tag)) {
                return new ActivityCommonIssueInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_common_issue_info is invalid. Received: "));
            }
            case  9: {
              if ("layout/activity_crop_image_0".equals(tag)) {
                return new ActivityCropImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_crop_image is invalid. Received: "));
            }
            case  10: {
              // Index 10 belongs to id 2131558457. Case numbers follow the table's indices, not
              // any offset from the first id.
              if ("layout/activity_deletion_confirm_0".equals(tag)) {
                return new ActivityDeletionConfirmBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_deletion_confirm is invalid. Received: "));
            }
            case  11: {
              if ("layout/activity_deletion_customize_0".equals(tag)) {
                return new ActivityDeletionCustomizeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_deletion_customize is invalid. Received: "));
            }
            case  12: {
              if ("layout/activity_deletion_drama_0".equals(tag)) {
                return new ActivityDeletionDramaBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_deletion_drama is invalid. Received: "));
            }
            case  13: {
              if ("layout/activity_deletion_reason_0".equals(tag)) {
                return new ActivityDeletionReasonBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_deletion_reason is invalid. Received: "));
            }
            case  14: {
              if ("layout/activity_drama_more_0".equals(tag)) {
                return new ActivityDramaMoreBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_drama_more is invalid. Received: "));
            }
            case  15: {
              if ("layout/activity_member_info_0".equals(tag)) {
                return new ActivityMemberInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_member_info is invalid. Received: "));
            }
            case  16: {
              if ("layout/activity_more_ranking_0".equals(tag)) {
                return new ActivityMoreRankingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_more_ranking is invalid. Received: "));
            }
            case  17: {
              if ("layout/activity_service_0".equals(tag)) {
                return new ActivityServiceBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_service is invalid. Received: "));
            }
            case  18: {
              if ("layout/activity_system_set_0".equals(tag)) {
                return new ActivitySystemSetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_system_set is invalid. Received: "));
            }
            case  19: {
              // The layout name itself ends in "_layout". The expected tag is still the full
              // literal, with the "layout/" prefix and the "_0" suffix, and no partial match is
              // accepted.
              if ("layout/activity_user_invite_v3_layout_0".equals(tag)) {
                return new ActivityUserInviteV3LayoutBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_user_invite_v3_layout is invalid. Received: "));
            }
            case  20: {
              if ("layout/activity_user_reset_v2_0".equals(tag)) {
                return new ActivityUserResetV2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for activity_user_reset_v2 is invalid. Received: "));
            }
            case  21: {
              // Cases 21 through 47 handle the adapter_ layouts, all in the first bucket.
              if ("layout/adapter_classify_item_0".equals(tag)) {
                return new AdapterClassifyItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_classify_item is invalid. Received: "));
            }
            case  22: {
              if ("layout/adapter_comment_info_0".equals(tag)) {
                return new AdapterCommentInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_comment_info is invalid. Received: "));
            }
            case  23: {
              if ("layout/adapter_comment_list_0".equals(tag)) {
                return new AdapterCommentListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_comment_list is invalid. Received: "));
            }
            case  24: {
              // This tag starts like case 23's "layout/adapter_comment_list" but adds "_item".
              // Because of the exact comparison, each view must carry the tag of the very layout
              // whose id was passed in.
              if ("layout/adapter_comment_list_item_0".equals(tag)) {
                return new AdapterCommentListItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_comment_list_item is invalid. Received: "));
            }
            case  25: {
              if ("layout/adapter_coupon_0".equals(tag)) {
                return new AdapterCouponBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_coupon is invalid. Received: "));
            }
            case  26: {
              if ("layout/adapter_deletion_reason_0".equals(tag)) {
                return new AdapterDeletionReasonBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_deletion_reason is invalid. Received: "));
            }
            case  27: {
              if ("layout/adapter_feeds_image_0".equals(tag)) {
                return new AdapterFeedsImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_feeds_image is invalid. Received: "));
            }
            case  28: {
              if ("layout/adapter_goods_pay_channel_0".equals(tag)) {
                return new AdapterGoodsPayChannelBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_goods_pay_channel is invalid. Received: "));
            }
            case  29: {
              if ("layout/adapter_guess_you_like_0".equals(tag)) {
                return new AdapterGuessYouLikeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_guess_you_like is invalid. Received: "));
            }
            case  30: {
              if ("layout/adapter_home_banner_0".equals(tag)) {
                return new AdapterHomeBannerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_home_banner is invalid. Received: "));
            }
            case  31: {
              if ("layout/adapter_home_grids_theme_0".equals(tag)) {
                return new AdapterHomeGridsThemeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_home_grids_theme is invalid. Received: "));
            }
            case  32: {
              if ("layout/adapter_home_list_0".equals(tag)) {
                return new AdapterHomeListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_home_list is invalid. Received: "));
            }
            case  33: {
              if ("layout/adapter_home_often_list_0".equals(tag)) {
                return new AdapterHomeOftenListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_home_often_list is invalid. Received: "));
            }
            case  34: {
              if ("layout/adapter_home_scroll_theme_0".equals(tag)) {
                return new AdapterHomeScrollThemeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_home_scroll_theme is invalid. Received: "));
            }
            case  35: {
              if ("layout/adapter_home_unit_0".equals(tag)) {
                return new AdapterHomeUnitBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_home_unit is invalid. Received: "));
            }
            case  36: {
              if ("layout/adapter_issue_info_0".equals(tag)) {
                return new AdapterIssueInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_issue_info is invalid. Received: "));
            }
            case  37: {
              if ("layout/adapter_listen_folder_0".equals(tag)) {
                return new AdapterListenFolderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_listen_folder is invalid. Received: "));
            }
            case  38: {
              if ("layout/adapter_listen_record_0".equals(tag)) {
                return new AdapterListenRecordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_listen_record is invalid. Received: "));
            }
            case  39: {
              if ("layout/adapter_member_goods_0".equals(tag)) {
                return new AdapterMemberGoodsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_member_goods is invalid. Received: "));
            }
            case  40: {
              if ("layout/adapter_member_menu_list_0".equals(tag)) {
                return new AdapterMemberMenuListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_member_menu_list is invalid. Received: "));
            }
            case  41: {
              if ("layout/adapter_more_column_card_0".equals(tag)) {
                return new AdapterMoreColumnCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_more_column_card is invalid. Received: "));
            }
            case  42: {
              if ("layout/adapter_more_ranking_0".equals(tag)) {
                return new AdapterMoreRankingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_more_ranking is invalid. Received: "));
            }
            case  43: {
              if ("layout/adapter_seeking_list_0".equals(tag)) {
                return new AdapterSeekingListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_seeking_list is invalid. Received: "));
            }
            case  44: {
              if ("layout/adapter_service_chat_0".equals(tag)) {
                return new AdapterServiceChatBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_service_chat is invalid. Received: "));
            }
            case  45: {
              // This tag extends case 44's tag with "_media". As with the other pairs sharing a
              // prefix, only the full text selects the binding.
              if ("layout/adapter_service_chat_media_0".equals(tag)) {
                return new AdapterServiceChatMediaBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_service_chat_media is invalid. Received: "));
            }
            case  46: {
              if ("layout/adapter_service_issue_0".equals(tag)) {
                return new AdapterServiceIssueBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_service_issue is invalid. Received: "));
            }
            case  47: {
              if ("layout/adapter_tag_string_0".equals(tag)) {
                return new AdapterTagStringBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for adapter_tag_string is invalid. Received: "));
            }
            case  48: {
              // Index 48 sits in the first bucket even though its id is far above those of the
              // cases before it, since the bucket depends only on the index.
              if ("layout/fragment_benefit_0".equals(tag)) {
                return new FragmentBenefitBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for fragment_benefit is invalid. Received: "));
            }
            case  49: {
              if ("layout/fragment_history_0".equals(tag)) {
                return new FragmentHistoryBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for fragment_history is invalid. Received: "));
            }
            case  50: {
              // Last case of the first bucket. Index 51 and above go to the second outer case.
              if ("layout/fragment_home_item_v2_0".equals(tag)) {
                return new FragmentHomeItemV2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for fragment_home_item_v2 is invalid. Received: "));
            }
          }
          // Every index from 1 to 50 has a case above that returns or throws. Control reaches this
          // break only for an index in that range without a case, and then goes on to return null.
          break;
        }
        // Holds every index for which (index-1)/50 is 1, which in this table means 51 through 85.
        case 1: {
          switch(localizedLayoutId) {
            case  51: {
              // Trace: layoutId 2131558617 maps to index 51, then to bucket (51-1)/50 = 1, then to
              // this case.
              if ("layout/fragment_listen_v2_0".equals(tag)) {
                return new FragmentListenV2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for fragment_listen_v2 is invalid. Received: "));
            }
            case  52: {
              if ("layout/fragment_notice_detail_0".equals(tag)) {
                return new FragmentNoticeDetailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for fragment_notice_detail is invalid. Received: "));
            }
            case  53: {
              if ("layout/item_drama_episode_grid_0".equals(tag)) {
                return new ItemDramaEpisodeGridBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for item_drama_episode_grid is invalid. Received: "));
            }
            case  54: {
              if ("layout/item_playlist_song_0".equals(tag)) {
                return new ItemPlaylistSongBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for item_playlist_song is invalid. Received: "));
            }
            case  55: {
              // Indices 55 through 68 are the popup_ layouts. Each is checked the same way as the
              // screens and adapters in the first bucket.
              if ("layout/popup_buy_tips_0".equals(tag)) {
                return new PopupBuyTipsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_buy_tips is invalid. Received: "));
            }
            case  56: {
              if ("layout/popup_comic_comment_0".equals(tag)) {
                return new PopupComicCommentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_comic_comment is invalid. Received: "));
            }
            case  57: {
              if ("layout/popup_comment_more_0".equals(tag)) {
                return new PopupCommentMoreBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_comment_more is invalid. Received: "));
            }
            case  58: {
              if ("layout/popup_coupon_list_0".equals(tag)) {
                return new PopupCouponListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_coupon_list is invalid. Received: "));
            }
            case  59: {
              if ("layout/popup_enlarge_image_0".equals(tag)) {
                return new PopupEnlargeImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_enlarge_image is invalid. Received: "));
            }
            case  60: {
              if ("layout/popup_favorites_create_0".equals(tag)) {
                return new PopupFavoritesCreateBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_favorites_create is invalid. Received: "));
            }
            case  61: {
              if ("layout/popup_gold_coin_buy_0".equals(tag)) {
                return new PopupGoldCoinBuyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_gold_coin_buy is invalid. Received: "));
            }
            case  62: {
              if ("layout/popup_group_image_0".equals(tag)) {
                return new PopupGroupImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_group_image is invalid. Received: "));
            }
            case  63: {
              if ("layout/popup_home_seeking_0".equals(tag)) {
                return new PopupHomeSeekingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_home_seeking is invalid. Received: "));
            }
            case  64: {
              if ("layout/popup_member_buy_0".equals(tag)) {
                return new PopupMemberBuyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_member_buy is invalid. Received: "));
            }
            case  65: {
              if ("layout/popup_service_feedback_0".equals(tag)) {
                return new PopupServiceFeedbackBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_service_feedback is invalid. Received: "));
            }
            case  66: {
              if ("layout/popup_simple_input_0".equals(tag)) {
                return new PopupSimpleInputBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_simple_input is invalid. Received: "));
            }
            case  67: {
              if ("layout/popup_simple_select_0".equals(tag)) {
                return new PopupSimpleSelectBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_simple_select is invalid. Received: "));
            }
            case  68: {
              if ("layout/popup_simple_tips_0".equals(tag)) {
                return new PopupSimpleTipsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for popup_simple_tips is invalid. Received: "));
            }
            case  69: {
              // This name does not start with popup_, but like every other case it is matched only
              // by its own full tag.
              if ("layout/pre_order_popup_0".equals(tag)) {
                return new PreOrderPopupBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for pre_order_popup is invalid. Received: "));
            }
            case  70: {
              // Indices 70 through 83 are the unit_ layouts.
              if ("layout/unit_banner_min_0".equals(tag)) {
                return new UnitBannerMinBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_banner_min is invalid. Received: "));
            }
            case  71: {
              if ("layout/unit_comment_content_0".equals(tag)) {
                return new UnitCommentContentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_comment_content is invalid. Received: "));
            }
            case  72: {
              if ("layout/unit_date_timer_0".equals(tag)) {
                return new UnitDateTimerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_date_timer is invalid. Received: "));
            }
            case  73: {
              if ("layout/unit_guess_you_like_0".equals(tag)) {
                return new UnitGuessYouLikeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_guess_you_like is invalid. Received: "));
            }
            case  74: {
              if ("layout/unit_home_often_item_0".equals(tag)) {
                return new UnitHomeOftenItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_often_item is invalid. Received: "));
            }
            case  75: {
              if ("layout/unit_home_often_page_0".equals(tag)) {
                return new UnitHomeOftenPageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_often_page is invalid. Received: "));
            }
            case  76: {
              if ("layout/unit_home_ranking_0".equals(tag)) {
                return new UnitHomeRankingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_ranking is invalid. Received: "));
            }
            case  77: {
              if ("layout/unit_home_ranking_item_0".equals(tag)) {
                return new UnitHomeRankingItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_ranking_item is invalid. Received: "));
            }
            case  78: {
              if ("layout/unit_home_ranking_page_0".equals(tag)) {
                return new UnitHomeRankingPageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_ranking_page is invalid. Received: "));
            }
            case  79: {
              if ("layout/unit_home_ranking_view_0".equals(tag)) {
                return new UnitHomeRankingViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_ranking_view is invalid. Received: "));
            }
            case  80: {
              if ("layout/unit_home_theme_0".equals(tag)) {
                return new UnitHomeThemeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_home_theme is invalid. Received: "));
            }
            case  81: {
              if ("layout/unit_member_brand_0".equals(tag)) {
                return new UnitMemberBrandBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_member_brand is invalid. Received: "));
            }
            case  82: {
              if ("layout/unit_often_listen_0".equals(tag)) {
                return new UnitOftenListenBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_often_listen is invalid. Received: "));
            }
            case  83: {
              if ("layout/unit_pay_channel_0".equals(tag)) {
                return new UnitPayChannelBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for unit_pay_channel is invalid. Received: "));
            }
            case  84: {
              if ("layout/view_menu_bar_0".equals(tag)) {
                return new ViewMenuBarBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for view_menu_bar is invalid. Received: "));
            }
            case  85: {
              // Highest case. A new index 86 would also belong in this bucket, after this case.
              if ("layout/view_shrink_text_0".equals(tag)) {
                return new ViewShrinkTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(CacheKeyBuilder.concat(tag, "The tag for view_shrink_text is invalid. Received: "));
            }
          }
          // Each case in this bucket returns or throws, so, as with the first bucket, control
          // reaches this break only for an index without a case.
          break;
        }
      }
    }
    // Reached for any layoutId not in resourceIdToIndex, or for an index that matched no case. A
    // null result reports that this mapper has no binding, without throwing.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the table is read, so views[0] below cannot go out of
    // range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = resourceIdToIndex.get(layoutId);
    // As in the single-view variant, the view is inspected only when the layout id is in the
    // table.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag fails here, just as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built for any index after the tag check, so every call that does not throw
    // returns null.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag yields 0 without touching the map, which avoids a lookup on a null key.
      return 0;
    }
    // The tag must match exactly, prefix and suffix included. For example,
    // "layout/view_shrink_text_0" gives 2131558949, the id that resourceIdToIndex maps to index
    // 85.
    Integer tmpVal = LayoutIdLookup.layoutTagToId.get(tag);
    // A missing tag also yields 0, so a caller cannot tell an unknown tag from a null one. The
    // null test comes before unboxing because tmpVal is an Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a variable id of BR: 0 is every variable, 1 the only declared one, click. */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, negatives included, returns null.
    return localId == 0 ? "_all" : localId == 1 ? "click" : null;
  }

  /**
   * Holds the tag-to-id table in its own static nested class. Its static block runs the first time
   * LayoutIdLookup is used, such as on the first getLayoutId call, not when the outer class loads.
   */
  public static final class LayoutIdLookup {
    /**
     * A HashMap created with capacity 85 rounds up to 128 buckets, which gives a resize threshold
     * of 96 at the default load factor of 0.75, so all 85 tags fit without a resize. Each tag here
     * should appear as a literal in a getDataBinder case, and each id as a key in
     * resourceIdToIndex.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(85);

    static {
      // Each call passes two ids and two tags along with the map, in the order id, map, tag, id,
      // tag. The calls follow the same ascending order as resourceIdToIndex, so the n-th call
      // carries the ids of indices 2n-1 and 2n. This first call carries indices 1 and 2.
      BeanToStringHelper.putPair(2131558446, layoutTagToId, "layout/activity_account_deletion_0", 2131558447, "layout/activity_browser_0");
      BeanToStringHelper.putPair(2131558448, layoutTagToId, "layout/activity_browser_v2_0", 2131558450, "layout/activity_buy_vip_0");
      BeanToStringHelper.putPair(2131558451, layoutTagToId, "layout/activity_comment_dialog_0", 2131558452, "layout/activity_comment_info_0");
      BeanToStringHelper.putPair(2131558453, layoutTagToId, "layout/activity_common_issue_0", 2131558454, "layout/activity_common_issue_info_0");
      BeanToStringHelper.putPair(2131558455, layoutTagToId, "layout/activity_crop_image_0", 2131558457, "layout/activity_deletion_confirm_0");
      BeanToStringHelper.putPair(2131558458, layoutTagToId, "layout/activity_deletion_customize_0", 2131558459, "layout/activity_deletion_drama_0");
      BeanToStringHelper.putPair(2131558460, layoutTagToId, "layout/activity_deletion_reason_0", 2131558461, "layout/activity_drama_more_0");
      BeanToStringHelper.putPair(2131558467, layoutTagToId, "layout/activity_member_info_0", 2131558468, "layout/activity_more_ranking_0");
      BeanToStringHelper.putPair(2131558475, layoutTagToId, "layout/activity_service_0", 2131558478, "layout/activity_system_set_0");
      BeanToStringHelper.putPair(2131558482, layoutTagToId, "layout/activity_user_invite_v3_layout_0", 2131558483, "layout/activity_user_reset_v2_0");
      BeanToStringHelper.putPair(2131558484, layoutTagToId, "layout/adapter_classify_item_0", 2131558485, "layout/adapter_comment_info_0");
      BeanToStringHelper.putPair(2131558486, layoutTagToId, "layout/adapter_comment_list_0", 2131558487, "layout/adapter_comment_list_item_0");
      BeanToStringHelper.putPair(2131558488, layoutTagToId, "layout/adapter_coupon_0", 2131558489, "layout/adapter_deletion_reason_0");
      BeanToStringHelper.putPair(2131558490, layoutTagToId, "layout/adapter_feeds_image_0", 2131558491, "layout/adapter_goods_pay_channel_0");
      BeanToStringHelper.putPair(2131558492, layoutTagToId, "layout/adapter_guess_you_like_0", 2131558493, "layout/adapter_home_banner_0");
      BeanToStringHelper.putPair(2131558494, layoutTagToId, "layout/adapter_home_grids_theme_0", 2131558495, "layout/adapter_home_list_0");
      BeanToStringHelper.putPair(2131558496, layoutTagToId, "layout/adapter_home_often_list_0", 2131558497, "layout/adapter_home_scroll_theme_0");
      BeanToStringHelper.putPair(2131558498, layoutTagToId, "layout/adapter_home_unit_0", 2131558499, "layout/adapter_issue_info_0");
      BeanToStringHelper.putPair(2131558500, layoutTagToId, "layout/adapter_listen_folder_0", 2131558501, "layout/adapter_listen_record_0");
      BeanToStringHelper.putPair(2131558502, layoutTagToId, "layout/adapter_member_goods_0", 2131558503, "layout/adapter_member_menu_list_0");
      BeanToStringHelper.putPair(2131558504, layoutTagToId, "layout/adapter_more_column_card_0", 2131558505, "layout/adapter_more_ranking_0");
      BeanToStringHelper.putPair(2131558506, layoutTagToId, "layout/adapter_seeking_list_0", 2131558507, "layout/adapter_service_chat_0");
      BeanToStringHelper.putPair(2131558508, layoutTagToId, "layout/adapter_service_chat_media_0", 2131558509, "layout/adapter_service_issue_0");
      // The ids here, 2131558512 for index 47 and 2131558596 for index 48, travel in one call
      // although they are far apart, because pairing follows position in the list, not closeness
      // of ids.
      BeanToStringHelper.putPair(2131558512, layoutTagToId, "layout/adapter_tag_string_0", 2131558596, "layout/fragment_benefit_0");
      BeanToStringHelper.putPair(2131558615, layoutTagToId, "layout/fragment_history_0", 2131558616, "layout/fragment_home_item_v2_0");
      BeanToStringHelper.putPair(2131558617, layoutTagToId, "layout/fragment_listen_v2_0", 2131558630, "layout/fragment_notice_detail_0");
      BeanToStringHelper.putPair(2131558684, layoutTagToId, "layout/item_drama_episode_grid_0", 2131558705, "layout/item_playlist_song_0");
      BeanToStringHelper.putPair(2131558849, layoutTagToId, "layout/popup_buy_tips_0", 2131558850, "layout/popup_comic_comment_0");
      BeanToStringHelper.putPair(2131558851, layoutTagToId, "layout/popup_comment_more_0", 2131558853, "layout/popup_coupon_list_0");
      BeanToStringHelper.putPair(2131558854, layoutTagToId, "layout/popup_enlarge_image_0", 2131558855, "layout/popup_favorites_create_0");
      BeanToStringHelper.putPair(2131558857, layoutTagToId, "layout/popup_gold_coin_buy_0", 2131558858, "layout/popup_group_image_0");
      BeanToStringHelper.putPair(2131558859, layoutTagToId, "layout/popup_home_seeking_0", 2131558860, "layout/popup_member_buy_0");
      BeanToStringHelper.putPair(2131558861, layoutTagToId, "layout/popup_service_feedback_0", 2131558862, "layout/popup_simple_input_0");
      BeanToStringHelper.putPair(2131558863, layoutTagToId, "layout/popup_simple_select_0", 2131558864, "layout/popup_simple_tips_0");
      // Index 69, pre_order_popup, and index 70, the first unit_ layout, share this call. This
      // follows only from their positions in the list.
      BeanToStringHelper.putPair(2131558865, layoutTagToId, "layout/pre_order_popup_0", 2131558933, "layout/unit_banner_min_0");
      BeanToStringHelper.putPair(2131558934, layoutTagToId, "layout/unit_comment_content_0", 2131558935, "layout/unit_date_timer_0");
      BeanToStringHelper.putPair(2131558936, layoutTagToId, "layout/unit_guess_you_like_0", 2131558937, "layout/unit_home_often_item_0");
      BeanToStringHelper.putPair(2131558938, layoutTagToId, "layout/unit_home_often_page_0", 2131558939, "layout/unit_home_ranking_0");
      BeanToStringHelper.putPair(2131558940, layoutTagToId, "layout/unit_home_ranking_item_0", 2131558941, "layout/unit_home_ranking_page_0");
      BeanToStringHelper.putPair(2131558942, layoutTagToId, "layout/unit_home_ranking_view_0", 2131558943, "layout/unit_home_theme_0");
      BeanToStringHelper.putPair(2131558944, layoutTagToId, "layout/unit_member_brand_0", 2131558945, "layout/unit_often_listen_0");
      // The 42nd and last paired call, carrying indices 83 and 84. The 42 calls bring 84 tags.
      BeanToStringHelper.putPair(2131558946, layoutTagToId, "layout/unit_pay_channel_0", 2131558948, "layout/view_menu_bar_0");
      // 85 is odd, so after 84 paired tags the last one is put into the map on its own.
      layoutTagToId.put("layout/view_shrink_text_0", 2131558949);
    }
  }
}
