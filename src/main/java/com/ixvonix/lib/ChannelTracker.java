/*
 * A two-argument callback that takes a network name and a campaign id. It derives a channel from
 * the network and puts it into the shared holder. If the channel is non-empty, it saves it and
 * sets it on analytics. It then logs a CHANNEL event and a per-network event, and stores the
 * campaign id in preferences. Failures inside the `try` are printed and reported, and both return
 * paths from the `try` count the latch down, so a thread waiting on it is released.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;

import java.util.concurrent.CountDownLatch;

public final class ChannelTracker extends ComposeLambdaBase implements Function2Interface
{
    /**
     * Holds the derived channel. It is written before the latch is counted down, so a thread
     * waiting on the latch can read it afterwards.
     */
    public final RefHolder<String> channelRef;

    public final PaintingApplication app;

    public final CountDownLatch latch;

    @Override
    public final Object invoke(Object a, Object b)
    {
        String network = (String) a;
        String campaignId = (String) b;
        KotlinChecks.checkNotNullParameter(network, "network");

        channelRef.value = ChannelStore.fromNetwork(network);

        try
        {
            // An empty channel skips saving and the two `b` calls, but the CHANNEL event is still
            // logged with it.
            if (channelRef.value.length() > 0)
            {
                Context applicationContext = app.getApplicationContext();
                KotlinChecks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                ChannelStore.save(applicationContext, channelRef.value);
                app.getAnalytics().b("channel", channelRef.value);
                app.getAnalytics().b("adjust_network", network);
            }

            FirebaseAnalytics channelAnalytics = app.getAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString("c", channelRef.value);
            bundle.putString("n", network);
            channelAnalytics.a(bundle, "CHANNEL");
            // Spaces, dots, colons, semicolons and slashes become underscores, and letter case is
            // kept. For example, "Google Ads" gives the event name "CHANNEL_Google_Ads".
            String lowerCase = new kotlin.text.Regex("[ .:;/]").replace(network, "_");
            FirebaseAnalytics analytics = app.getAnalytics();
            String eventName = "CHANNEL_" + lowerCase;
            analytics.a(new Bundle(), eventName);

            // The check runs on the sanitised name, so the input "Untrusted Devices" matches. That
            // input returns early, skips the campaign write, and still counts the latch down.
            if (KotlinChecks.areEqual(lowerCase, "Untrusted_Devices"))
            {
                latch.countDown();
                return Unit.INSTANCE;
            }

            // The campaign id is skipped when it is null, empty or exactly "Anonymous IPs".
            if (campaignId != null && campaignId.length() != 0 &&
                    !KotlinChecks.areEqual(campaignId, "Anonymous IPs"))
            {
                Context applicationContext = app.getApplicationContext();
                KotlinChecks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                KotlinChecks.checkNotNullParameter(campaignId, "campaignId");
                // Only write the campaign when it differs from the stored one
                if (!KotlinChecks.areEqual(PrefUtils.getString(applicationContext, "pref_install_campaign"), campaignId))
                {
                    PrefUtils.putString(applicationContext, "pref_install_campaign", campaignId);
                }
            }
        }
        catch (Exception e)
        {
            // After reporting, control falls through to the countdown below, so an exception
            // cannot leave a waiter blocked.
            e.printStackTrace();
            ErrorReporter.log(e);
        }

        latch.countDown();
        return Unit.INSTANCE;
    }

    public ChannelTracker(RefHolder<String> channelRef, PaintingApplication app, CountDownLatch latch)
    {
        // The 2 is the lambda arity, matching the two arguments of `invoke`.
        super(2);
        this.channelRef = channelRef;
        this.app = app;
        this.latch = latch;
    }
}
