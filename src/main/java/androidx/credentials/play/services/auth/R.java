package androidx.credentials.play.services.auth;

public final class R {
    public R() {
        throw null;
    }

    public static final class style {
        public style() {
            throw null;
        }
        public static final int Theme_Hidden=2131952218;
    }
}
