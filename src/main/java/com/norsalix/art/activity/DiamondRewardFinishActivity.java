/*
 * Shows a reward screen, chooses one of three layouts, fills in progress toward the next quest
 * level and plays a chained gift, diamond and light animation. Whether the reward is paid in
 * diamonds or hints comes from getRewardMode, which is read again at each use. claimReward credits
 * the reward once through the matching view model, sets an activity result carrying the count and
 * closes the screen. A back press claims the base reward if nothing has been claimed yet.
 */
package com.norsalix.art.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.DiamondUpdateListener;
import com.ixvonix.lib.AdHelperProvider;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.DailyQuestRewards;
import com.ixvonix.lib.HintViewModel;
import com.ixvonix.lib.HintViewModelFactory;
import com.ixvonix.lib.ObserverDispatcher;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ViewActionRunnable;
import com.ixvonix.lib.GiftAnimatorListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiamondRewardFinishActivity extends BaseActivity {

  /**
   * Mode value for paying in diamonds; mode 1 pays hints, and every mode check compares
   * getRewardMode against these two values.
   */
  public static final int DIAMOND_MODE_INDEX = 0;
  public static final int INIT_MARKER = 0;


  /**
   * The default 5 is replaced in onCreate by DailyQuestRewards.rewardForLevel for the intent's
   * level, and the ad button text shows it times 3 in diamond mode or times 2 in hint mode.
   */
  public int rewardCount = 5;

  /**
   * Obtained from a lazy provider when the activity object is constructed, before onCreate runs.
   */
  @NotNull
  public final AdHelper adHelper = (AdHelper) AdHelperProvider.lazyAdHelper.getValue();





  /**
   * Reads AppConfig.iabDiamond on every call: true gives 0 (diamonds) and false gives 1 (hints);
   * the Boolean is unboxed, so a null flag would throw a NullPointerException.
   */
  public static int getRewardMode() {
    Boolean iabDiamond = AppConfig.iabDiamond;
    return iabDiamond ? DIAMOND_MODE_INDEX : 1;
  }



  @Override
  public final void finish() {
    super.finish();
    // Applied after super.finish so that closing the screen fades instead of using the default
    // window animation.
    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
  }

  @Override
  public final void onBackPressed() {
    // Once a reward is claimed, back only closes; otherwise it claims the base rewardCount, which
    // also sets the result and finishes.
    if (claimed) {
      finish();
    } else {
      claimReward(rewardCount);
    }
  }

  /**
   * Views are looked up in onCreate and most are null-checked before use, but tvSubtitle,
   * tvADButton and ivClose are used without checks, so every layout must contain them.
   */
  public AppCompatImageView ivAnimationGift;
  public AppCompatImageView ivAnimationLight;
  public AppCompatImageView ivAnimationDiamond;
  public AppCompatTextView tvDescription;
  public AppCompatTextView tvRewardCount;
  public AppCompatTextView tvX3;
  public AppCompatTextView tvDiamondCount;

  public AppCompatTextView tvTitle, tvSubtitle;
  public TextView tvCompleteDescription;
  public AppCompatTextView tvNextLevel;
  public AppCompatTextView tvADButton;
  public AppCompatImageView ivClose;
  public ConstraintLayout nextContainer;
  public TextView tvProgress;
  public ProgressBar dailyProgress;
  public LottieAnimationView lottieProgress;
  public LoadingView loadingAd;

  public boolean pendingFlag;
  public ConstraintLayout clDiamondAddContainer;

  /**
   * Set by the first claimReward call; it stops a second credit and makes back press simply
   * finish.
   */
  public boolean claimed;
  /**
   * Read from the intent extras KEY_LEVEL and KEY_FINISH_COUNT, both defaulting to 0.
   */
  public int level, finishCount;
  /**
   * Prepended to _RewardsWindow_onCreate for analytics; it stays DailyTask when finishCount is
   * positive and becomes PaintingBox otherwise.
   */
  @NotNull
  public String analyticsPrefix = "DailyTask";

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hides the status bar and dims the system bars before the content view is set.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE);
    level = getIntent().getIntExtra("KEY_LEVEL", 0);
    rewardCount = DailyQuestRewards.rewardForLevel(level);
    finishCount = getIntent().getIntExtra("KEY_FINISH_COUNT", 0);
    // Only a positive finish count stores the level, so an entry with count 0 leaves the saved
    // quest level unchanged.
    if (finishCount > 0) {
      PrefUtils.saveInt(level, "prefDailyQuestLevel");
    }
    // Any one of the three flags selects a themed layout; the same flag check later decides
    // whether the title runnable is posted.
    boolean isTheme = FeatureFlags.useNewRewardLayout() || FeatureFlags.useQuestRewardLayout() || FeatureFlags.useEventRewardLayout();
    final int mLayoutRes;
    if (!isTheme) {
      mLayoutRes = R.layout.activity_diamond_reward_finish;
    } else {
      // A missing KEY_FROM is treated as a daily quest, so only an explicit FROM_CHEST selects the
      // chest layout.
      String from = getIntent().getStringExtra("KEY_FROM");
      if (from == null) {
        from = "FROM_DAILY_QUEST";
      }
      mLayoutRes = (KotlinChecks.areEqual(from, "FROM_CHEST"))
          ? R.layout.activity_chest_reward_finish
          : R.layout.activity_daily_quest_reward_finish;
    }

    setContentView(mLayoutRes);
    tvTitle = findViewById(R.id.tv_title);
    tvSubtitle = findViewById(R.id.tv_subtitle);
    ivAnimationGift = findViewById(R.id.iv_animation_gift);
    ivAnimationLight = findViewById(R.id.iv_animation_light);
    ivAnimationDiamond = findViewById(R.id.iv_animation_diamond);
    tvDescription = findViewById(R.id.tv_description);
    tvRewardCount = findViewById(R.id.tv_reward_count);
    tvX3 = findViewById(R.id.tv_x3);
    tvNextLevel = findViewById(R.id.tv_next_level);
    tvADButton = findViewById(R.id.tv_ad);
    ivClose = findViewById(R.id.iv_close);
    nextContainer = findViewById(R.id.next);
    tvProgress = findViewById(R.id.tv_progress);
    dailyProgress = findViewById(R.id.daily_progress);
    lottieProgress = findViewById(R.id.lottie_progress);
    loadingAd = findViewById(R.id.loading_ad);

    clDiamondAddContainer = findViewById(R.id.cl_diamond_add_container);

    tvDiamondCount = findViewById(R.id.tv_diamond_count);

    tvCompleteDescription = findViewById(R.id.tv_complete_description);
    if (clDiamondAddContainer != null) {
      clDiamondAddContainer.setBackgroundResource(R.drawable.bg_diamond);
    }
    if (clDiamondAddContainer != null) {
      clDiamondAddContainer.setVisibility(getRewardMode() == DIAMOND_MODE_INDEX ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    if (ivAnimationDiamond != null) {
      ivAnimationDiamond.setImageResource(getRewardMode() == DIAMOND_MODE_INDEX ? R.drawable.img_congratulations_diamonds : R.drawable.img_congratulations_hints);
    }

    // Button label matches the multiplier shown in tvX3: triple for diamonds, double for hints.
    tvADButton.setText(getRewardMode() == DIAMOND_MODE_INDEX ? R.string.daily_quest_triple : R.string.daily_quest_double);

    tvADButton.setOnClickListener(new MonthlyPlanClickListener(this, 9));
    ivClose.setOnClickListener(new ClickDispatcher(this, 13));
    // Worked example with extended levels on: level 3 gives max 5, so finishCount 3 shows 3 over
    // 5, a progress bar at 3 of 5 and a next-level text formatted with 2.
    if (finishCount > 0) {
      // Number of finished quests needed to reach the next reward level
      int max = -1;
      // The mapping covers only the listed levels; any other level keeps max at -1.
      if (FeatureFlags.useExtendedQuestLevels()) {
        if (level == 1) {
          max = 3;
        } else if (level == 3) {
          max = 5;
        } else if (level == 5) {
          max = 7;
        } else if (level == 7) {
          max = 10;
        }
      } else {
        if (level == 3) {
          max = 5;
        } else if (level == 5) {
          max = 10;
        }
      }

      String eventName = analyticsPrefix + "_RewardsWindow_onCreate";
      Bundle params = new Bundle();
      params.putString("type", "level_" + level);
      AnalyticsTracker.EventLogger.logEventWithParams(params, eventName);

      tvSubtitle.setVisibility(View.VISIBLE);
      if (nextContainer != null) {
        nextContainer.setVisibility(View.VISIBLE);
      }

      if (tvNextLevel != null) {
        tvNextLevel.setText(HtmlCompat.fromHtml(getString(R.string.tv_next_level, (max - finishCount)), HtmlCompat.FROM_HTML_MODE_LEGACY));
      }
      if (tvProgress != null) {
        tvProgress.setText(getString(R.string.m_over_n, finishCount, max));
      }
      if (dailyProgress != null) {
        dailyProgress.setMax(max);
      }
      if (dailyProgress != null) {
        dailyProgress.setProgress(finishCount);
      }
      if (lottieProgress != null) {
        // The animation file depends on finishCount alone: counts 3 and 5 have their own files and
        // every other count uses the 10 file.
        lottieProgress.setAnimation(finishCount == 3 ? "daily_quest_progress_3.zip" : (finishCount == 5 ? "daily_quest_progress_5.zip" : "daily_quest_progress_10.zip"));
        lottieProgress.playAnimation();
      }
      // Text is set only for counts 3 and 5, with format arguments 2 and 5; other counts keep the
      // layout's own text.
      if (finishCount == 3) {
        if (tvCompleteDescription != null) {
          tvCompleteDescription.setText(getString(R.string.daily_quest_complete_description_in_progress, 2));
        }
      } else if (finishCount == 5) {
        if (tvCompleteDescription != null) {
          tvCompleteDescription.setText(getString(R.string.daily_quest_complete_description_in_progress, 5));
        }
      }

    } else {
      // With no finish count, the subtitle is formatted with 500 and the next-level area is
      // hidden.
      tvSubtitle.setText(getString(R.string.daily_quest_finish, 500));
      if (nextContainer != null) {
        nextContainer.setVisibility(View.GONE);
      }

      analyticsPrefix = "PaintingBox";
      AnalyticsTracker.EventLogger.logEvent(AnalyticsTracker.event, analyticsPrefix + "_RewardsWindow_onCreate");
    }

    if (!(FeatureFlags.useNewRewardLayout() || FeatureFlags.useQuestRewardLayout() || FeatureFlags.useEventRewardLayout()) && tvTitle != null) {
      // Posted so the runnable runs after the title view is attached and laid out; this happens
      // only for the classic layout.
      tvTitle.post(new ViewActionRunnable(this, 5));
    }

    if (tvDescription != null) {
      tvDescription.setText(getString(R.string.add_n, rewardCount));
    }
    if (tvRewardCount != null) {
      tvRewardCount.setText(getString(R.string.multiply_n, rewardCount));
    }
    if (tvX3 != null) {
      // For example, rewardCount 5 shows +15 in diamond mode and +10 in hint mode.
      tvX3.setText(getRewardMode() == DIAMOND_MODE_INDEX ? ("+"+(rewardCount * 3)):("+"+(rewardCount * 2)));
    }

    Application application = getApplication();
    // The view model is scoped to this activity, and its diamondCount observer receives updates
    // only while the activity's lifecycle is active.
    DiamondViewModel diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(application)).get(DiamondViewModel.class);
    this.diamondViewModel = diamondViewModel;
    diamondViewModel.diamondCount.observe(this, new ObserverDispatcher(this, 2));

    Application application1 = getApplication();
    HintViewModel hintViewModel = new ViewModelProvider(this, new HintViewModelFactory(application1)).get(HintViewModel.class);
    this.hintViewModel = hintViewModel;

    // Starting pose: the gift is visible at 90 percent height, and the description, light and
    // diamond start at zero scale, so they are hidden at first.
    if (ivAnimationGift != null) {
      ivAnimationGift.setVisibility(android.view.View.VISIBLE);
    }
    if (ivAnimationGift != null) {
      ivAnimationGift.setTranslationY(0f);
    }
    if (ivAnimationGift != null) {
      ivAnimationGift.setScaleY(0.9f);
    }
    if (tvDescription != null) {
      tvDescription.setScaleX(0f);
    }
    if (tvDescription != null) {
      tvDescription.setScaleY(0f);
    }
    if (ivAnimationLight != null) {
      ivAnimationLight.setScaleX(0f);
    }
    if (ivAnimationLight != null) {
      ivAnimationLight.setScaleY(0f);
    }
    if (ivAnimationDiamond != null) {
      ivAnimationDiamond.setScaleX(0f);
    }
    if (ivAnimationDiamond != null) {
      ivAnimationDiamond.setScaleY(0f);
    }

    // Over one second the gift value runs 0, 1, 0, 1, 0, a double pulse; only this animator
    // carries the GiftAnimatorListener.
    final ValueAnimator gift = ValueAnimator.ofFloat(0f, 1f, 0f, 1f, 0f);
    gift.addUpdateListener(new DiamondUpdateListener(this, 2));
    gift.addListener(new GiftAnimatorListener(this));
    gift.setDuration(1000);

    final ValueAnimator diamond = ValueAnimator.ofFloat(0f, 1f);
    diamond.addUpdateListener(new DiamondUpdateListener(this, 3));
    diamond.setDuration(500);

    final ValueAnimator light = ValueAnimator.ofFloat(0f, 1f);
    light.addUpdateListener(new DiamondUpdateListener(this, 1));
    light.setDuration(2500);
    light.setInterpolator(new LinearInterpolator());
    // The light loops linearly forever at 2.5 seconds per cycle, and because it runs last, the
    // whole set keeps running until onStop cancels it.
    light.setRepeatCount(ValueAnimator.INFINITE);

    animatorSet = new AnimatorSet();
    // Order is gift for 1 second, then diamond for 0.5 seconds, then the endless light.
    animatorSet.playSequentially(gift, diamond, light);
    // The ad helper's lifetime is tied to this activity: loaded here, released in onDestroy, and
    // resumed tracks onResume/onPause.
    adHelper.load(this, null);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    adHelper.release();
  }

  @Override
  public final void onPause() {
    super.onPause();
    adHelper.resumed = false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    adHelper.resumed = true;
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Started on every onStart, so coming back to the foreground replays the whole sequence from
    // the gift.
    animatorSet.start();
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Cancelling stops the endless light loop while the screen is not visible.
    animatorSet.cancel();
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Each touch is passed to the brand-safety touch detector before normal dispatch, and the
    // default dispatch result is returned unchanged.
    DetectTouchUtils.activityOnTouch("bolts", event);
    return super.dispatchTouchEvent(event);
  }

  public AnimatorSet animatorSet;

  public DiamondViewModel diamondViewModel;

  public HintViewModel hintViewModel;

  /**
   * Only the first call credits value; later calls still set the result and finish, so repeated
   * taps cannot pay twice.
   */
  public final void claimReward(int value) {
    if (!claimed) {
      // Mode 0 credits diamonds and mode 1 credits hints; claimed is set after the switch in
      // either case.
      switch (getRewardMode()) {
        case DIAMOND_MODE_INDEX:
          diamondViewModel.addDiamonds(value);
          break;
        case 1:
          hintViewModel.addHints(value);
          break;
      }
      claimed = true;
    }

    // The result extra follows the current mode, either KEY_DIAMOND_COUNT or KEY_HINT_COUNT, and
    // carries value with RESULT_OK.
    switch (getRewardMode()) {
      case DIAMOND_MODE_INDEX:
        Intent diamondIntent = new Intent();
        diamondIntent.putExtra("KEY_DIAMOND_COUNT", value);

        setResult(Activity.RESULT_OK, diamondIntent);
        break;
      case 1:
        Intent hintIntent = new Intent();
        hintIntent.putExtra("KEY_HINT_COUNT", value);

        setResult(Activity.RESULT_OK, hintIntent);
        break;
    }
    if (!isFinishing()||!isDestroyed()) {
      finish();
    }
  }
}
