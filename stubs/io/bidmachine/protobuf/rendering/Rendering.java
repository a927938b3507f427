// Stand-in for io.bidmachine.protobuf.rendering.Rendering of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.protobuf.rendering;

/**
 * Only empty holder classes and bare enums, without the fields, parsing or enum numbers of
 * protobuf-generated code.
 */
public final class Rendering {
    private Rendering() {
    }

    public enum CacheType {
        CACHE_TYPE_NONE, CACHE_TYPE_PARTIAL, CACHE_TYPE_FULL
    }

    public enum Orientation {
        ORIENTATION_ANY, ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE
    }

    public static final class Phase {
        public static final class Event {
            public static final class Task {
                public enum TaskName {
                    TASK_NAME_UNSPECIFIED
                }
            }
        }

        public static final class ViewComponent {
            public static final class Layout {
                public static final class Constraint {
                    public enum Anchor {
                        ANCHOR_UNSPECIFIED
                    }
                }
            }
        }
    }
}
