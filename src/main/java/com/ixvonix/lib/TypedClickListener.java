/*
 * Routes a view click to one of many screen-specific actions, chosen by a type fixed at
 * construction. The action works on two captured objects: a target, usually the adapter, view
 * holder, dialog or fragment that owns the listener, and an argument holding the item, id, context
 * or activity it needs. Most cases check both objects and then forward the item to an optional
 * listener on the target, and some also record an analytics event. Activity launches go through
 * the two static wrappers at the bottom.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.AchievementAdapter;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BadgeQuestAllAdapter;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DiscountRewardDialog;
import com.norsalix.art.activity.fragment.EventListAdapter;
import com.norsalix.art.activity.fragment.ImageBinding;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.PaintingSettingsDialog;
import com.norsalix.art.activity.fragment.PuzzleEventDialog;
import com.norsalix.art.activity.fragment.SettingsAnimFragment;
import com.norsalix.art.activity.fragment.SettingsHighlightAreaDialog;
import com.norsalix.art.activity.fragment.ThemeGuideDialog;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ModuleThemeListAdapter;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;
import com.norsalix.art.view.TaskCardAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class TypedClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 and 9 to 19 have their own case in onClick; 8 and every other value take the
     * default branch.
     */
    public final int type;
    /**
     * In most cases this is the owner, checked under the name this$0. Cases 9 and 16 swap the
     * roles and keep the activity or task brief here. In case 19 it is a paging listener that may
     * be null.
     */
    public final Object target;
    /**
     * Cast to a different type in each case, so a type value paired with the wrong objects fails
     * with ClassCastException on the first click, not at construction.
     */
    public final Object argument;

    /**
     * The constructor does no checking, so casts and checks on these objects run only inside
     * onClick.
     */
    public TypedClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Both start as null so that, in cases 5, 6 and 11, a clicked view of another kind leaves
        // them null and the settings update is skipped.
        SettingsHighlightAreaItem settingsHighlightAreaItem = null;
        SettingsAnimEffectItem settingsAnimEffectItem = null;
        // The type selects which click action runs on target and argument.
        switch (type) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder) this.target;
                com.chad.library.adapter.base.BaseQuickAdapter<?, ?> itemHolder = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) this.argument;
                KotlinChecks.checkNotNullParameter(viewHolder, "$viewHolder");
                KotlinChecks.checkNotNullParameter(itemHolder, "this$0");
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION: the holder no longer maps to an adapter item,
                // for example while it is being removed, so such a click is dropped.
                if (bindingAdapterPosition != -1) {
                    // The offset is zero, so a holder at position 3 reports position 3 to the
                    // adapter's item-click listener.
                    int position = bindingAdapterPosition + 0;
                    KotlinChecks.checkNotNullExpressionValue(view, "v");
                    com.chad.library.adapter.base.listener.OnItemClickListener itemClickCallback = itemHolder.getOnItemClickListener();
                    if (itemClickCallback != null) {
                        itemClickCallback.onItemClick(itemHolder, view, position);
                    }
                }
                return;
            case 1:
                BadgeQuestAllAdapter.BadgeQuestAllViewHolder badgeViewHolder = (BadgeQuestAllAdapter.BadgeQuestAllViewHolder) this.target;
                BadgeInfo badge = (BadgeInfo) this.argument;
                int viewType = BadgeQuestAllAdapter.BadgeQuestAllViewHolder.VIEW_TYPE;
                KotlinChecks.checkNotNullParameter(badgeViewHolder, "this$0");
                KotlinChecks.checkNotNullParameter(badge, "$badge");
                BadgeQuestAllAdapter.OnBadgeClickListener onBadgeClickListener = badgeViewHolder.listener;
                // The listener is told first; the badge key is logged afterwards whether or not a
                // listener was set.
                if (onBadgeClickListener != null) {
                    onBadgeClickListener.onItemClick(badge);
                }
                Analytics.AnalyticsLogger analyticsLogger = Analytics.logger;
                Bundle bundle = new Bundle();
                bundle.putString("badgeKey", badge.key);
                analyticsLogger.dispatchEvent(bundle, "BadgeListPage_Badge_onClick");
                return;
            case 2:
                BaseDialogFragment badgeEventDialog = (BadgeEventDialog) this.target;
                String id = (String) this.argument;
                int badgeEventValue = BadgeEventDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(badgeEventDialog, "this$0");
                KotlinChecks.checkNotNullParameter(id, "$id");
                // dismissAllowingStateLoss lets the close succeed even after the host has saved
                // its state. The close is then logged together with the event id.
                badgeEventDialog.dismissAllowingStateLoss();
                Analytics.AnalyticsLogger analyticsLogger2 = Analytics.logger;
                Bundle bundle2 = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                        "close", "eventKey", id);
                analyticsLogger2.dispatchEvent(bundle2, "BadgeEvent_GiftDialog_onClick");
                return;
            case 3:
                EventListAdapter eventListAdapter = (EventListAdapter) this.target;
                EventItem eventItem = (EventItem) this.argument;
                KotlinChecks.checkNotNullParameter(eventListAdapter, "this$0");
                KotlinChecks.checkNotNullParameter(eventItem, "$item");
                EventListAdapter.OnItemClickListener onItemClickListener = eventListAdapter.onItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(eventItem);
                }
                return;
            case 4:
                DiscountRewardDialog discountRewardDialog = (DiscountRewardDialog) this.target;
                FragmentActivity parentActivity = (FragmentActivity) this.argument;
                int initialState = DiscountRewardDialog.INITIAL_STATE;
                KotlinChecks.checkNotNullParameter(discountRewardDialog, "this$0");
                KotlinChecks.checkNotNullParameter(parentActivity, "$parentActivity");
                RemoveAdsViewModel removeAdsViewModel = discountRewardDialog.billingViewModel;
                // The billing view model must already be set; if it is not, the click ends in
                // throwUninitializedPropertyAccessException before any toast or purchase.
                if (removeAdsViewModel == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }
                // A subscribed user only gets a toast. Anyone else starts the discounted monthly
                // subscription, with a PaySuccessCallback3 bound to this dialog, and only this
                // path logs the click, tagged with the dialog's productId.
                if (removeAdsViewModel.isSubscribed()) {
                    int toastValue = ToastHelper.defaultValue;
                    ToastHelper.Companion.makeText(parentActivity, R.string.toast_message_already_subscribe, 0).show();
                } else {
                    discountRewardDialog.purchaseSubscription("8.49usd_month_discount", new com.norsalix.art.activity.fragment.PaySuccessCallback3(discountRewardDialog));
                    Analytics.AnalyticsLogger analyticsLogger3 = Analytics.logger;
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", discountRewardDialog.productId);
                    bundle3.putString("btn", "get");
                    analyticsLogger3.dispatchEvent(bundle3, "Finish_LukcydrawReward_onClick");
                }
                return;
            case 5:
                SettingsAnimFragment settingsAnimFragment = (SettingsAnimFragment) this.target;
                Context context = (Context) this.argument;
                int animValue = SettingsAnimFragment.defaultValue;
                KotlinChecks.checkNotNullParameter(settingsAnimFragment, "this$0");
                KotlinChecks.checkNotNullParameter(context, "$context");
                // Only a SettingsAnimEffectItem is handled. Its effect is selected in the
                // fragment's list and saved under prefAnimEffectThumbnail, the fragment is marked
                // dirty, and the on/off value is logged.
                if (view instanceof SettingsAnimEffectItem) {
                    settingsAnimEffectItem = (SettingsAnimEffectItem) view;
                }
                if (settingsAnimEffectItem != null) {
                    settingsAnimFragment.animListener.select((SettingsAnimEffectItem) view);
                    PrefUtils.putBoolean(context, "prefAnimEffectThumbnail", settingsAnimEffectItem.getAnimEffect());
                    settingsAnimFragment.dirty = true;
                    Analytics.AnalyticsLogger analyticsLogger4 = Analytics.logger;
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("type", settingsAnimEffectItem.getAnimEffect() ? "on" : "off");
                    analyticsLogger4.dispatchEvent(bundle4, "SettingsPaintAnimEffect_onClick");
                }
                return;
            case 6:
                SettingsHighlightAreaDialog highlightAreaDialog = (SettingsHighlightAreaDialog) this.target;
                Context context2 = (Context) this.argument;
                int defaultPattern = SettingsHighlightAreaDialog.DEFAULT_PATTERN;
                KotlinChecks.checkNotNullParameter(highlightAreaDialog, "this$0");
                KotlinChecks.checkNotNullParameter(context2, "$context");
                if (view instanceof SettingsHighlightAreaItem) {
                    settingsHighlightAreaItem = (SettingsHighlightAreaItem) view;
                }
                if (settingsHighlightAreaItem != null) {
                    // Unlike case 5, dirty is set below even when the view was not a highlight
                    // item and nothing was saved.
                    highlightAreaDialog.selector.select((SettingsHighlightAreaItem) view);
                    // putPreference takes the value before the key, while putBoolean in cases 5
                    // and 11 takes the key first.
                    PrefUtils.putPreference(context2, settingsHighlightAreaItem.getHighlightPattern(), "prefHighlightAreaPattern");
                }
                highlightAreaDialog.dirty = true;
                return;
            case 7:
                BaseDialogFragment themeGuideDialog = (ThemeGuideDialog) this.target;
                String themeKey = (String) this.argument;
                KotlinChecks.checkNotNullParameter(themeGuideDialog, "this$0");
                KotlinChecks.checkNotNullParameter(themeKey, "$themeKey");
                // The cancel is logged with the theme key before the dialog is dismissed.
                Analytics.AnalyticsLogger analyticsLogger5 = Analytics.logger;
                Bundle bundle5 = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("themeName",
                        themeKey, "button", "cancel");
                analyticsLogger5.dispatchEvent(bundle5, "Theme_GuideDialog_onCreate");
                themeGuideDialog.dismissAllowingStateLoss();
                return;
            case 9:
                // Here the activity is the target and the fragment the argument. The intent is
                // built from the activity but started from the fragment with request code 101, so
                // the result is delivered to that fragment.
                FragmentActivity parentActivity2 = (FragmentActivity) this.target;
                LibraryFragment libraryFragment = (LibraryFragment) this.argument;
                KotlinChecks.checkNotNullParameter(parentActivity2, "$parentActivity");
                KotlinChecks.checkNotNullParameter(libraryFragment, "this$0");
                safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(libraryFragment,
                        ChristmasPromotionActivity.PromotionIntentFactory.createIntent(parentActivity2, false, null, null, "main", 56), 101);
                Analytics.logger.reportEventNoBundle(Analytics.logger, "library_store_onClick");
                return;
            case 10:
                BaseDialogFragment puzzleEventDialog = (PuzzleEventDialog) this.target;
                String id2 = (String) this.argument;
                int puzzleValue = PuzzleEventDialog.defaultValue;
                KotlinChecks.checkNotNullParameter(puzzleEventDialog, "this$0");
                KotlinChecks.checkNotNullParameter(id2, "$id");
                // The event key is logged first, then the dialog is dismissed.
                Analytics.AnalyticsLogger analyticsLogger6 = Analytics.logger;
                Bundle bundle6 = BundleUtils.bundleOf("eventKey", id2);
                analyticsLogger6.dispatchEvent(bundle6, "PuzzleEvent_UnlockDialog_onClick");
                puzzleEventDialog.dismissAllowingStateLoss();
                return;
            case 11:
                PaintingSettingsDialog paintingSettingsDialog = (PaintingSettingsDialog) this.target;
                FragmentActivity parentActivity3 = (FragmentActivity) this.argument;
                int settingsValue = PaintingSettingsDialog.defaultValue;
                KotlinChecks.checkNotNullParameter(paintingSettingsDialog, "this$0");
                KotlinChecks.checkNotNullParameter(parentActivity3, "$parentActivity");
                // Same flow as case 5, but the value is saved through the parent activity, changed
                // is set instead of dirty, and a fixed animation label is logged instead of the
                // on/off value.
                if (view instanceof SettingsAnimEffectItem) {
                    settingsAnimEffectItem = (SettingsAnimEffectItem) view;
                }
                if (settingsAnimEffectItem != null) {
                    paintingSettingsDialog.animListener.select((SettingsAnimEffectItem) view);
                    PrefUtils.putBoolean(parentActivity3, "prefAnimEffectThumbnail", settingsAnimEffectItem.getAnimEffect());
                    paintingSettingsDialog.changed = true;
                    Analytics.AnalyticsLogger analyticsLogger7 = Analytics.logger;
                    Bundle bundle7 = BundleUtils.bundleOf("btn_text", "animation");
                    analyticsLogger7.dispatchEvent(bundle7, "PaintingTaskActivity_SetWindow_onClick");
                }
                return;
            case 12:
                // Cases 12, 13, 14, 15, 17 and 18 only hand the captured item to the target's
                // listener, and do nothing when no listener is set.
                ImageBinding imageBinding = (ImageBinding) this.target;
                EventItem eventItem2 = (EventItem) this.argument;
                KotlinChecks.checkNotNullParameter(imageBinding, "this$0");
                KotlinChecks.checkNotNullParameter(eventItem2, "$item");
                ImageBinding.ItemClickListener itemClickListener = imageBinding.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(eventItem2);
                }
                return;
            case 13:
                AchievementAdapter achievementListAdapter = (AchievementAdapter) this.target;
                Achievement achievement = (Achievement) this.argument;
                KotlinChecks.checkNotNullParameter(achievementListAdapter, "this$0");
                KotlinChecks.checkNotNullParameter(achievement, "$achievement");
                AchievementAdapter.ClickListener achievementClickListener = achievementListAdapter.clickListener;
                if (achievementClickListener != null) {
                    achievementClickListener.onAchievementClick(achievement);
                }
                return;
            case 14:
                // The primary and secondary holders in cases 14 and 15 share the TaskViewHolder
                // listener type, so both report through onTaskClick.
                TaskBriefPresenter.TaskViewHolder primaryViewHolder = (TaskBriefPresenter.PrimaryTaskViewHolder) this.target;
                PaintingTaskBrief taskBrief = (PaintingTaskBrief) this.argument;
                int primaryValue = TaskBriefPresenter.PrimaryTaskViewHolder.defaultValue;
                KotlinChecks.checkNotNullParameter(primaryViewHolder, "this$0");
                KotlinChecks.checkNotNullParameter(taskBrief, "$taskBrief");
                TaskBriefPresenter.TaskViewHolder.Listener taskListener = primaryViewHolder.listener;
                if (taskListener != null) {
                    taskListener.onTaskClick(taskBrief);
                }
                return;
            case 15:
                TaskBriefPresenter.TaskViewHolder secondaryViewHolder = (TaskBriefPresenter.SecondaryTaskViewHolder) this.target;
                PaintingTaskBrief taskBrief2 = (PaintingTaskBrief) this.argument;
                int secondaryValue = TaskBriefPresenter.SecondaryTaskViewHolder.defaultValue;
                KotlinChecks.checkNotNullParameter(secondaryViewHolder, "this$0");
                KotlinChecks.checkNotNullParameter(taskBrief2, "$taskBrief");
                TaskBriefPresenter.TaskViewHolder.Listener taskListener2 = secondaryViewHolder.listener;
                if (taskListener2 != null) {
                    taskListener2.onTaskClick(taskBrief2);
                }
                return;
            case 16:
                // Roles are swapped here: the target holds the task brief and the argument holds
                // the view holder.
                PaintingTaskBrief taskBrief3 = (PaintingTaskBrief) this.target;
                DailyDetailAdapter.TodayViewHolder todayViewHolder = (DailyDetailAdapter.TodayViewHolder) this.argument;
                KotlinChecks.checkNotNullParameter(taskBrief3, "$taskBrief");
                KotlinChecks.checkNotNullParameter(todayViewHolder, "this$0");
                // Jigsaw tasks are reported as downloads and all others as purchases, each with
                // the holder's absolute adapter position. The click is logged in both cases, even
                // when no callback is set.
                if (taskBrief3.isJigsaw()) {
                    PagingAdapterBase.PagingListener pagingListener = todayViewHolder.getCallback();
                    if (pagingListener != null) {
                        pagingListener.onItemDownload(todayViewHolder.getAbsoluteAdapterPosition(), taskBrief3);
                    }
                } else {
                    PagingAdapterBase.PagingListener pagingListener2 = todayViewHolder.getCallback();
                    if (pagingListener2 != null) {
                        pagingListener2.onItemBuy(todayViewHolder.getAbsoluteAdapterPosition(), taskBrief3);
                    }
                }
                Analytics.AnalyticsLogger analyticsLogger8 = Analytics.logger;
                Bundle bundle8 = BundleUtils.bundleOf("form", "Picture");
                analyticsLogger8.dispatchEvent(bundle8, "Daily_ModulePic_onClick");
                return;
            case 17:
                TaskCardAdapter.TaskCardView taskCardView = (TaskCardAdapter.TaskCardView) this.target;
                PaintingTaskBrief taskBrief4 = (PaintingTaskBrief) this.argument;
                KotlinChecks.checkNotNullParameter(taskCardView, "this$0");
                KotlinChecks.checkNotNullParameter(taskBrief4, "$taskBrief");
                TaskCardAdapter.TaskClickListener taskClickListener = taskCardView.listener;
                if (taskClickListener != null) {
                    taskClickListener.onTaskClick(taskBrief4);
                }
                return;
            case 18:
                ModuleThemeListAdapter themeListAdapter = (ModuleThemeListAdapter) this.target;
                PaintingTaskBrief item = (PaintingTaskBrief) this.argument;
                KotlinChecks.checkNotNullParameter(themeListAdapter, "this$0");
                KotlinChecks.checkNotNullParameter(item, "$item");
                ModuleThemeListAdapter.ThemeItemListener themeItemListener = themeListAdapter.listener;
                if (themeItemListener != null) {
                    themeItemListener.onThemeClick(item);
                }
                return;
            case 19:
                PagingAdapterBase.PagingListener pagingListener3 = (PagingAdapterBase.PagingListener) this.target;
                Context context3 = (Context) this.argument;
                // Only the context is checked here. A null paging listener just skips
                // onMoreClicked, and the theme list opens only when AppConfig.enableModule is
                // true.
                KotlinChecks.checkNotNullParameter(context3, "$context");
                if (pagingListener3 != null) {
                    pagingListener3.onMoreClicked();
                }
                Boolean enableModule = AppConfig.enableModule;
                // enableModule is a boxed Boolean that is unboxed in the if below, and unboxing
                // null throws NullPointerException.
                KotlinChecks.checkNotNullExpressionValue(enableModule, "enableModule");
                if (enableModule) {
                    int listValue = PaintingTaskListActivity.unusedZero;
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context3,
                            PaintingTaskListActivity.createThemeIntent(context3, "explore_more"));
                }
                return;
            default:
                // Reached for type 8 and for any value outside 0 to 19. It forwards only the
                // item's id, not the item itself.
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                ItemData itemData = (ItemData) this.argument;
                KotlinChecks.checkNotNullParameter(itemAdapter, "this$0");
                KotlinChecks.checkNotNullParameter(itemData, "$item");
                ItemAdapter.OnItemSelectedListener onItemSelectedListener = itemAdapter.listener;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(itemData.id);
                }
                return;
        }
    }

    /**
     * Logs a fixed trace line, returns without launching when the intent is null, and hands the
     * intent to BrandSafetyUtils.detectAdClick with the tag bolts before starting it from the
     * context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Same steps as the Context wrapper, but the launch goes through the fragment with the given
     * request code, so the result is delivered to that fragment.
     */
    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, i);
    }
}
