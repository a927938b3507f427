// Stand-in for io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.source;

public final class DefaultMediaSourceFactory {
    public static final class a {
        private a() {
        }

        /** Makes a factory of the given class through its no-argument constructor. */
        public static Object d(Class factoryClass) {
            try {
                return factoryClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
