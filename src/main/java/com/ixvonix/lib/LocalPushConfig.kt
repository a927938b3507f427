package com.ixvonix.lib

/** How a local push looks: the banner picture it shows, if any. */
class LocalPushConfig(val bannerUrl: String?)
