/*
 * Base for animations whose keyframes hold K and whose value is A. A subclass supplies only
 * getValue and inherits everything else.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A Lottie keyframe animation that classes outside Lottie's package can extend: it opens
 * BaseKeyframeAnimation's package-private constructor and value method to them. It lives in Lottie's
 * package for that reason only.
 */
public abstract class KeyframeAnimationBase<K, A> extends BaseKeyframeAnimation<K, A> {
    /**
     * The keyframes go to the base class as given.
     */
    public KeyframeAnimationBase(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    /** The value at {@code keyframeProgress} (0 to 1) between the keyframe's start and end. */
    @Override
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
