/*
 * Shortens stack traces longer than 1024 frames. Shorter traces pass through unchanged, and longer
 * ones go through the given trimmers in order until a result fits. The fallback trimmer handles
 * whatever still exceeds the limit.
 */
package com.ixvonix.lib;

/** Composite of stack trace trimmers. */
public final class StackTraceTrimmer implements TraceTrimmer {

  private static final int MAX_FRAME_COUNT = 1024;

  public final TraceTrimmer[] trimmers;

  public final FallbackTraceTrimmer fallbackTrimmer;

  public StackTraceTrimmer(TraceTrimmer... trimmers) {
    this.trimmers = trimmers;
    fallbackTrimmer = new FallbackTraceTrimmer();
  }

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] stackFrames) {
    if (stackFrames.length <= MAX_FRAME_COUNT) {
      return stackFrames;
    }
    StackTraceElement[] trimmed = stackFrames;
    for (TraceTrimmer trimmer : trimmers) {
      // For example, 1500 frames cut to 900 by the first trimmer ends the loop; with no trimmers,
      // only the fallback runs.
      if (trimmed.length <= MAX_FRAME_COUNT) {
        break;
      }
      trimmed = trimmer.trim(stackFrames);
    }
    if (trimmed.length > MAX_FRAME_COUNT) {
      trimmed = fallbackTrimmer.trim(trimmed);
    }
    return trimmed;
  }
}
