/*
 * Bundles many unrelated callbacks into one class: each instance holds an int kind plus two
 * captured objects, first and second, and every interface method casts those objects to the types
 * its callback needs before forwarding them to app, billing, ad, parsing or Remote Config code.
 * Methods that serve several callers, such as subscribe, onUserEarnedReward, execute, accept and
 * invoke, switch on kind and send every unmatched value to their default branch. The other methods
 * ignore kind and rely on the constructor having been given objects of the right classes, so a
 * mismatch shows up as a ClassCastException only when the callback runs. The fields are final, so
 * an instance can be invoked repeatedly with the same captured pair.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chartboost.sdk.impl.e2;
import com.chartboost.sdk.impl.h0;
import com.chartboost.sdk.impl.ld;
import com.color.by.numbers.coloring.events.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.d;
import com.google.firebase.remoteconfig.internal.e;
import com.ixvonix.lib.DailyCalendarDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvonix.lib.UploadTarget;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.TaskListLoader;
import com.ixvonix.lib.AppUtils;
import com.ixvonix.lib.PlayBillingClient;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.SignAdapter;
import com.ixvonix.lib.EventUploader;
import com.ixvonix.lib.RealtimeServerException;
import com.ixvonix.lib.StringHelper;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.GuardedWork;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.DownloadError;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ImagePreloadCallback;
import com.ixvonix.lib.PreloadRequestListener;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.DroppedEvents;
import com.ixvonix.lib.BillingClientManager;
import com.tonyodev.fetch2core.Func;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment;
import com.norsalix.art.activity.fragment.CheckInRewardCallback;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SignStatusEnum;
import com.paintColor.calendarview.weiget.CalendarView;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlinx.coroutines.Deferred;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Implementing all these interfaces lets one constructor shape stand in as a listener, resolver,
 * continuation, consumer, function or lazy value wherever any of them is expected.
 */
public final class DispatchAdapter implements CallbackToFutureAdapter.Resolver, OnUserEarnedRewardListener, ld.b, PlayBillingClient.AcknowledgeListener,
		OnItemClickListener, Continuation, GuardedWork, CompletableOnSubscribe, ListenerSet.Event, CheckedFunction, NonNullConsumer, Func, LazyValue,
		CalendarView.OnPagerChangeListener {
	/**
	 * Picks the branch in the methods that switch; the shown switches use 1, 4, 6 to 11, 16, 17,
	 * 19 and 22 to 26, and onPagerChanged's comment names 15.
	 */
	public final int kind;
	/**
	 * Its class depends on the callback the instance serves, for example SignAdapter for item
	 * clicks or EventUploader for execute.
	 */
	public final Object first;
	/**
	 * Cast per callback like first; in call it may be null, since both handlers are null-checked
	 * there.
	 */
	public final Object second;

	/**
	 * Stores the values without checks; each callback validates them through its casts and
	 * KotlinChecks calls.
	 */
	public DispatchAdapter(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Logs every tap on a check-in day, but opens the reward dialog only when the item's status
	 * equals SIGN_STATUS_ENABLED's value; other statuses are logged and nothing else happens.
	 */
	@Override
	public final void onItemClick(BaseQuickAdapter<?, ?> itemHolder, View view, int position) {
		SignAdapter checkInAdapter = (SignAdapter) this.first;
		DailyTaskDialogFragment dailyTaskDialogFragment = (DailyTaskDialogFragment) this.second;
		KotlinChecks.checkNotNull(checkInAdapter, "$this_apply");
		KotlinChecks.checkNotNull(dailyTaskDialogFragment, "this$0");
		KotlinChecks.checkNotNull(view, "view");
		// position indexes the adapter's data list directly, so it must lie within that list's
		// bounds.
		ItemSignInfo itemSignInfo = checkInAdapter.getData().get(position);
		AnalyticsTracker.Logger logger = AnalyticsTracker.logger;
		Bundle bundle = new Bundle();
		// The event's date label is the builder seeded with "Day" followed by the item's day
		// index.
		bundle.putString("date", StringHelper.builderOf("Day").append(itemSignInfo.getDayIndex()).toString());
		logger.logEvent(bundle, "TaskList_CheckIn_onClick");
		if (itemSignInfo.getStatus() == SignStatusEnum.SIGN_STATUS_ENABLED.getValue()) {
			// The dialog gets the hint and ad counts, and CheckInRewardCallback receives the item,
			// adapter, position and fragment.
			DailyTaskDialogFragment.Companion.showRewardDialog(dailyTaskDialogFragment, itemSignInfo.getHintCount(), itemSignInfo.getAdCount(),
					new CheckInRewardCallback(itemSignInfo, checkInAdapter, position, dailyTaskDialogFragment));
		}
	}

	@Override
	public final void onPagerChanged(int[] date) {
		// Kind 15: the calendar of DailyCalendarDialog moved to another month, date being {year,
		// month} with the month counted from 1. The dialog keeps the shown month (counted from 0)
		// and year, which the next-month button checks, and its labels follow.
		DailyCalendarDialog dialog = (DailyCalendarDialog) this.first;
		// second must be the dialog's root view, because the year label is looked up inside it.
		View view = (View) this.second;
		dialog.currentYear = date[0];
		// Example: date {year, 3} stores month 2, which Calendar.MONTH reads as March.
		dialog.currentMonth = date[1] - 1;
		if (dialog.monthText != null) {
			Calendar monthCalendar = Calendar.getInstance();
			// Setting the day to 1 before the month stops a current day such as the 31st from
			// rolling into the following month when the target month is shorter.
			monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
			monthCalendar.set(Calendar.MONTH, dialog.currentMonth);
			// Short month names follow the default locale, and a null name is shown as empty text.
			String displayName = monthCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
			dialog.monthText.setText(displayName == null ? "" : displayName);
		}
		// A failed lookup returns null and the year update is then skipped instead of failing.
		TextView yearText = view.findViewById(R.id.tv_year);
		if (yearText != null) {
			yearText.setText(String.valueOf(date[0]));
		}
	}

	/**
	 * Each branch ends by calling onComplete or onError on the emitter unless one of its checks
	 * throws first.
	 */
	@Override
	public final void subscribe(CompletableEmitter emitter) {
		switch (this.kind) {
			// Copies each task's stored execute state onto it and rebuilds the display list from
			// the full list.
			case 19:
				PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) this.first;
				TaskListLoader taskListLoader = (TaskListLoader) this.second;
				int listType = TaskListLoader.listType;
				KotlinChecks.checkNotNull(paintingTaskBriefList, "$list");
				KotlinChecks.checkNotNull(taskListLoader, "this$0");
				// The result is cast to ArrayList below, so loadExecuteStates has to return that
				// class.
				List states = AppUtils.loadExecuteStates();
				ArrayList arrayList = new ArrayList();
				for (PaintingTaskBrief it : paintingTaskBriefList.getFullList()) {
					// A task with no stored state keeps None and an update time of 0.
					ExecuteStatus executeStatus = ExecuteStatus.None;
					Iterator it2 = ((ArrayList) states).iterator();
					long lastUpdateTime = 0;
					while (true) {
						if (!it2.hasNext()) {
							break;
						}
						ExecuteState executeState = (ExecuteState) it2.next();
						// Only the first state whose taskId matches is used, so later duplicates
						// for the same task are ignored.
						if (KotlinChecks.areEqual(executeState.taskId, it.getId())) {
							// valueOf throws if the stored status text names no ExecuteStatus
							// constant.
							executeStatus = ExecuteStatus.valueOf(executeState.status);
							lastUpdateTime = executeState.lastUpdateTime;
							break;
						}
					}
					it.setExecuteStatus(executeStatus);
					it.setLastUpdateTime(lastUpdateTime);
					// Example: with hideDone true, a Done task still gets its status and time set
					// but is left out of the display list; every other task is kept.
					if (!taskListLoader.hideDone || executeStatus != ExecuteStatus.Done) {
						arrayList.add(it);
					}
				}
				paintingTaskBriefList.setDisplayList(arrayList);
				emitter.onComplete();
				return;
			// Requires the fragment's unlockTaskViewModel to be initialised, then records a
			// "diamond" unlock for the task and completes.
			case 16:
				LocalTaskListFragment localTaskListFragment = (LocalTaskListFragment) this.first;
				PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
				KotlinChecks.checkNotNull(localTaskListFragment, "this$0");
				KotlinChecks.checkNotNull(paintingTaskBrief, "$task");
				if (localTaskListFragment.unlockTaskViewModel == null) {
					KotlinChecks.throwUninitialized("unlockTaskViewModel");
					throw null;
				}
				TaskUnlockRecorder.recordUnlock(paintingTaskBrief.getId(), "diamond");
				emitter.onComplete();
				return;
			// Same steps as kind 16, with the DailyBadgeFragment as the fragment checked.
			case 17:
				DailyBadgeFragment dailyBadgeFragment = (DailyBadgeFragment) this.first;
				PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) this.second;
				KotlinChecks.checkNotNull(dailyBadgeFragment, "this$0");
				KotlinChecks.checkNotNull(paintingTaskBrief2, "$task");
				if (dailyBadgeFragment.unlockTaskViewModel == null) {
					KotlinChecks.throwUninitialized("unlockTaskViewModel");
					throw null;
				}
				TaskUnlockRecorder.recordUnlock(paintingTaskBrief2.getId(), "diamond");
				emitter.onComplete();
				return;
			// Tries to load every URL from Glide's cache and completes only when all of them
			// report success.
			default:
				List list = (List) this.first;
				Context context = (Context) this.second;
				KotlinChecks.checkNotNull(list, "$urlList");
				KotlinChecks.checkNotNull(context, "$context");
				// One count per URL; with an empty list the count is zero, so await returns at
				// once, allLoaded is still true and the stream completes.
				CountDownLatch countDownLatch = new CountDownLatch(list.size());
				BooleanHolder allLoaded = new BooleanHolder();
				allLoaded.value = true;
				Iterator it3 = list.iterator();
				// Real URLs go through Glide with onlyRetrieveFromCache(true), so only images
				// already cached can load, and PreloadRequestListener passes the outcome to the
				// callback.
				while (it3.hasNext()) {
					String url = (String) it3.next();
					ImagePreloadCallback callback = new ImagePreloadCallback(allLoaded, countDownLatch);
					// Null or blank URLs count as loaded, while an unusable context counts as a
					// failure without starting any request.
					if (url == null || StringUtils.isBlank(url)) {
						callback.invoke(Boolean.TRUE);
					} else if (!ActivityChecks.isUsable(context)) {
						callback.invoke(Boolean.FALSE);
					} else {
						((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).onlyRetrieveFromCache(true)).addListener(new PreloadRequestListener(callback)).diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
					}
				}
				try {
					// Blocks the subscribing thread until the count reaches zero, so subscribing
					// on the main thread would freeze it for that time.
					countDownLatch.await();
					if (allLoaded.value) {
						emitter.onComplete();
						return;
					} else {
						// Any single failure leaves allLoaded false and yields a plain Throwable
						// with no message.
						emitter.onError(new Throwable());
						return;
					}
				} catch (InterruptedException e) {
					emitter.onError(e);
					return;
				}
		}
	}

	@Override
	public final void onUserEarnedReward(RewardItem rewardItem) {
		// Kind 1 goes to GoogleAdManagerMediationAdapter and every other kind to
		// GoogleMediationAdapter, with second passed as the String argument.
		switch (this.kind) {
			case 1:
				GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter) this.first, (String) this.second, rewardItem);
				return;
			default:
				GoogleMediationAdapter.c((GoogleMediationAdapter) this.first, (String) this.second, rewardItem);
				return;
		}
	}

	/**
	 * A non-empty list hands its first entry to onSuccess, and an empty one sends
	 * REQUEST_DOES_NOT_EXIST to onCancel; a null handler is simply skipped.
	 */
	@Override
	public final void call(Object obj) {
		Func onSuccess = (Func) this.first;
		Func onCancel = (Func) this.second;
		List downloads = (List) obj;
		KotlinChecks.checkNotNull(downloads, "downloads");
		if (!downloads.isEmpty()) {
			if (onSuccess == null) {
				return;
			}
			onSuccess.call(CollectionUtils.first(downloads));
		} else if (onCancel != null) {
			onCancel.call(DownloadError.REQUEST_DOES_NOT_EXIST);
		}
	}

	@Override
	public final Object get() {
		return AdRequest.g((AdRequest) this.first, (LazyValue) this.second);
	}

	/**
	 * Handles the task that yields the connection; failures become a logged IOException, and
	 * finally always passes the connection to e.b, clears b, then either reports a server error
	 * through g or calls h.
	 */
	@Override
	public final Object then(Task task) throws Exception {
		e eVar = (e) this.first;
		Task task2 = (Task) this.second;
		int[] durations = e.p;
		eVar.getClass();
		Integer num = null;
		HttpURLConnection httpURLConnection = null;
		try {
			if (!task2.isSuccessful()) {
				throw new IOException(task2.getException());
			}
			// b is written only inside blocks synchronized on the same instance, set here and
			// cleared in finally.
			synchronized (eVar) {
				eVar.b = true;
			}
			httpURLConnection = (HttpURLConnection) task2.getResult();
			num = httpURLConnection.getResponseCode();
			// Only status 200 goes on to j(connection).c(); any other code drops through to
			// finally with num set.
			if (num.intValue() == 200) {
				synchronized (eVar) {
					eVar.c = 8;
				}
				eVar.o.d(0, d.f);
				eVar.j(httpURLConnection).c();
			}
		} catch (IOException ex) {
			// A failed task and a failing getResponseCode both end here; num stays null when no
			// code was read.
			Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
		} finally {
			e.b(httpURLConnection);
			synchronized (eVar) {
				eVar.b = false;
			}
			// a missing response code counts as retryable
			boolean retryable = num == null || e.d(num);
			// A retryable result hands the current time from n to k as a Date.
			if (retryable) {
				eVar.k(new Date(eVar.n.currentTimeMillis()));
			}
			// The else branch covers retryable results and status 200 alike, so h() runs for both;
			// a non-retryable 404 yields the generic message below.
			if (!retryable && num.intValue() != 200) {
				String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
				if (num.intValue() == 403) {
					// The connection is non-null here because num could only be set after it was
					// assigned.
					format = e.f(httpURLConnection.getErrorStream());
				}
				eVar.g(new RealtimeServerException(num.intValue(), format, 0));
			} else {
				eVar.h();
			}
		}
		// Returns an already completed task with a null result whatever happened, so failures
		// surface only through g or the log.
		return Tasks.forResult(null);
	}

	/**
	 * The handler registered on the Deferred passes its completion to the completer, and second is
	 * returned as the debug label the resolver contract allows.
	 */
	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		Deferred this_asListenableFuture = (Deferred) this.first;
		Object obj = this.second;
		KotlinChecks.checkNotNull(this_asListenableFuture, "$this_asListenableFuture");
		this_asListenableFuture.invokeOnCompletion(new CoroutineAdapterKt$asListenableFuture$1$1(completer, this_asListenableFuture));
		return obj;
	}

	@Override
	public final void onAcknowledgeResponse(BillingResult billingResult) {
		// Acknowledgement responses take the same path as any other billing result.
		onBillingResult(billingResult);
	}

	/**
	 * Hands the result and the captured purchase to the manager's purchaseListener once all three
	 * pass their null checks.
	 */
	public final void onBillingResult(BillingResult billingResult) {
		BillingClientManager this$0 = (BillingClientManager) this.first;
		Purchase purchase = (Purchase) this.second;
		KotlinChecks.checkNotNull(this$0, "this$0");
		KotlinChecks.checkNotNull(purchase, "$purchase");
		KotlinChecks.checkNotNull(billingResult, "billingResult");
		this$0.purchaseListener.onPurchaseResult(billingResult, purchase);
	}

	@Override
	public final Object execute() {
		// Kind 4 loads a stored batch of events for the given UploadTarget; every other kind
		// records dropped events and returns null.
		switch (this.kind) {
			case 4:
				return ((EventUploader) this.first).eventStore.loadBatch((UploadTarget) this.second);
			default:
				EventUploader eventUploader = (EventUploader) this.first;
				Map map = (Map) this.second;
				eventUploader.getClass();
				// Each entry pairs a key string with an Integer count; for example {"x": 3}
				// records 3 drops under "x" with reason INVALID_PAYLOD.
				for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
					eventUploader.droppedEventCounter.recordDropped(((Integer) entry.getValue()).intValue(), DroppedEvents.Reason.INVALID_PAYLOD, (String) entry.getKey());
				}
				return null;
		}
	}

	@Override
	public final void a() {
		h0.a((h0) this.first, (e2) this.second);
	}

	@Override
	public final void accept(Object obj) {
		// kind 24 captures two lists instead of a builder and a list, and any kind outside 22 to
		// 26 goes to WrapperParser.
		switch (this.kind) {
			case 22:
				AdParser.d((Ad.Builder) this.first, (List) this.second, (ParseResult) obj);
				return;
			case 23:
				CompanionParser.c((Companion.Builder) this.first, (List) this.second, (ParseResult) obj);
				return;
			case 24:
				CompanionParser.g((List) this.first, (List) this.second, (ParseResult) obj);
				return;
			case 25:
				InLineParser.e((InLine.Builder) this.first, (List) this.second, (ParseResult) obj);
				return;
			case 26:
				LinearParser.b((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
				return;
			default:
				WrapperParser.a((Wrapper.Builder) this.first, (List) this.second, (ParseResult) obj);
				return;
		}
	}

	@Override
	public final Object apply(Object obj) {
		// Delegates entirely to CheckedFunctionUtils.a with both captured functions and the input.
		return CheckedFunctionUtils.a((CheckedFunction) this.first, (CheckedFunction) this.second, obj);
	}

	@Override
	public final void invoke(Object obj) {
		// Only kind 9 delivers an event, passing second to onPlayerError; every other kind just
		// calls getClass on the listener, which throws if it is null.
		switch (this.kind) {
			case 6:
				((Player.Listener) obj).getClass();
				return;
			case 7:
				((Player.Listener) obj).getClass();
				return;
			case 8:
				((Player.Listener) obj).getClass();
				return;
			case 9:
				PlaybackException playerError = (PlaybackException) this.second;
				((Player.Listener) obj).onPlayerError(playerError);
				return;
			case 10:
				((Player.Listener) obj).getClass();
				return;
			case 11:
				((Player.Listener) obj).getClass();
				return;
			default:
				((Player.Listener) obj).getClass();
				return;
		}
	}
}
