// Stand-in for the Moloco SDK's VAST icon holder (compiled into the app under this name): the
// click-through url read from an icon's IconClicks tag.
package com.ixvonix.lib

class mn3 {
    @JvmField
    var b: String? = null
}
