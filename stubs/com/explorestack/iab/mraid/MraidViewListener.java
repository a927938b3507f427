// Stand-in for com.explorestack.iab.mraid.MraidViewListener of BidMachine's IAB (MRAID/VAST) library: a plain local replacement with only the members the app calls.
package com.explorestack.iab.mraid;

import com.explorestack.iab.IabError;
import com.explorestack.iab.utils.IabClickCallback;

public interface MraidViewListener {
    void onLoaded(MraidView mraidView);

    void onLoadFailed(MraidView mraidView, IabError iabError);

    void onShown(MraidView mraidView);

    void onShowFailed(MraidView mraidView, IabError iabError);

    void onExpand(MraidView mraidView);

    void onExpired(MraidView mraidView, IabError iabError);

    void onClose(MraidView mraidView);

    void onOpenBrowser(MraidView mraidView, String url, IabClickCallback iabClickCallback);

    void onPlayVideo(MraidView mraidView, String url);
}
