/*
 * Runs when the message queue goes idle and checks the fragment's banners: for each banner that
 * has a module key, it asks the fragment whether that module's load should be skipped.
 */
package com.ixvonix.lib;

import android.os.MessageQueue;

import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.banner.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public final class BannerIdleHandler implements MessageQueue.IdleHandler {
      public final List banners;
      public final LibraryFragment fragment;

      public BannerIdleHandler(ArrayList banners, LibraryFragment fragment) {
          this.banners = banners;
          this.fragment = fragment;
      }

      @Override
      public final boolean queueIdle() {
          List banners = this.banners;
          LibraryFragment fragment = this.fragment;
          KotlinChecks.checkNotNullParameter(fragment, "this$0");
          boolean found = false;
          for (BannerItem item : (List<BannerItem>) banners) {
              BannerInfo bannerInfo = item.bannerInfo;
              String moduleKey = bannerInfo.moduleKey;
              if (moduleKey != null && fragment.shouldSkipModuleLoad(bannerInfo.moduleType, moduleKey)) {
                  found = true;
              }
          }
          // Returning true keeps this idle handler registered for the next idle pass, and false
          // removes it, so an empty list or no match removes it. The loop never breaks, so
          // shouldSkipModuleLoad is called for every keyed banner.
          return found;
      }
  }
