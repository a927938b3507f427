/*
 * Marks Lottie content that can also be matched as a key path element.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPathElement;

public interface KeyPathTarget extends KeyPathElement, Content {
}
