// Stand-in for ExoPlayer's DefaultTrackSelector text-track parts (compiled into the app under this
// name; the track info classes and the format ordering are private in the served library): the
// selection parameters, the factory of one renderer's track candidates and a text track candidate.
package com.ixvonix.lib;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public final class MediaTrackSelector {
    /** Orders format values, with "no value" (-1) first. */
    public static final Ordering<Integer> FORMAT_VALUE_ORDER = Ordering.natural();

    private MediaTrackSelector() {
    }

    public static final class SelectionParameters {
    }

    public abstract static class TrackCandidate {
        public final int rendererIndex;
        public final MediaTrackGroup trackGroup;
        public final int trackIndex;

        protected TrackCandidate(int rendererIndex, MediaTrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Makes the candidates of one renderer's track group. */
        public interface Factory {
            ImmutableList create(int rendererIndex, MediaTrackGroup trackGroup, int[] formatSupports);
        }
    }

    public static final class TextTrackCandidate extends TrackCandidate {
        public final SelectionParameters parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;

        public TextTrackCandidate(int rendererIndex, MediaTrackGroup trackGroup, int trackIndex,
                SelectionParameters parameters, int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
