// Stand-in for Guava's Splitter internals as its iterator reaches them (the splitting iterator is
// private in the served library): the input being split, the trimmer, whether empty pieces are
// left out, where the next piece starts and how many pieces are still allowed.
package com.ixvonix.lib;

import com.google.common.base.CharMatcher;

public final class Splitter {
    private Splitter() {
    }

    public abstract static class SplittingIterator extends SplitIterator<String> {
        public final CharSequence input;
        public final CharMatcher trimmer;
        public final boolean omitEmpty;
        public int offset;
        public int limit;

        protected SplittingIterator(CharSequence input, CharMatcher trimmer, boolean omitEmpty, int limit) {
            this.input = input;
            this.trimmer = trimmer;
            this.omitEmpty = omitEmpty;
            this.limit = limit;
        }
    }
}
