/*
 * Callbacks for the end of a guide; only onGuideFinished must be implemented, and each button
 * callback goes there unless overridden.
 */
package com.ixvonix.lib;

/**
 * Told how a guide dialog ended. Each button of a guide ends it, so by default each reports the
 * guide finished.
 */
public interface GuideListener {
    void onGuideFinished();

    default void onCheck() {
        onGuideFinished();
    }

    default void onAction() {
        onGuideFinished();
    }

    default void onGo() {
        onGuideFinished();
    }
}
