// Stand-in for Guava's splitting iterator of one split strategy (compiled into the app under this
// name): the strategy's separator finder.
package com.ixvonix.lib;

import com.google.common.base.CharMatcher;

public class SplitterStateImpl extends Splitter.SplittingIterator {
    /** Finds the next separator at or after a position, or -1. */
    public interface Finder {
        int indexOf(CharSequence input, int start);
    }

    public static final class Strategy {
        public final Finder finder;

        public Strategy(Finder finder) {
            this.finder = finder;
        }
    }

    public final Strategy strategy;

    public SplitterStateImpl(Strategy strategy, CharSequence input, CharMatcher trimmer, boolean omitEmpty, int limit) {
        super(input, trimmer, omitEmpty, limit);
        this.strategy = strategy;
    }
}
