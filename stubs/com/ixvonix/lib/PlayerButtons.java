// Stand-in for the Moloco SDK's VAST player buttons (compiled into the app under this name): the
// state of a button on the player, its kind, place and size.
package com.ixvonix.lib;

public final class PlayerButtons {
    private PlayerButtons() {
    }

    public static final class Button {
        private Button() {
        }

        public static final class Position {
            public final float x;
            public final float y;

            public Position(float x, float y) {
                this.x = x;
                this.y = y;
            }
        }

        public static final class Dimensions {
            public final float width;
            public final float height;

            public Dimensions(float width, float height) {
                this.width = width;
                this.height = height;
            }
        }

        public static final class ComposeState {
            public enum Kind {
                MUTE, UNMUTE, SKIP, CLOSE, CTA
            }

            public final Kind kind;
            public final Position position;
            public final Dimensions dimensions;

            public ComposeState(Kind kind, Position position, Dimensions dimensions) {
                this.kind = kind;
                this.position = position;
                this.dimensions = dimensions;
            }
        }
    }
}
