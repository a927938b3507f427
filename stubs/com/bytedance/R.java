// Stand-in for Pangle's generated resource class (com.bytedance.R): in a merged build a library's R
// names the app's resources, so each field is the app's id of the same name.
package com.bytedance;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int abc_fade_in = com.color.by.numbers.coloring.events.R.anim.abc_fade_in;
        public static final int abc_fade_out = com.color.by.numbers.coloring.events.R.anim.abc_fade_out;

        private anim() {
        }
    }

    public static final class id {
        public static final int content = com.color.by.numbers.coloring.events.R.id.content;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = com.color.by.numbers.coloring.events.R.string.app_name;

        private string() {
        }
    }
}
