// Stand-in for com.smaato.sdk.video.vast.model.Icon of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class Icon {
    public static final class Builder {
        /** Parsed parts handed to this builder, kept in order. */
        public final List<Object> parts = new ArrayList<>();

        public String program;
        public String apiFramework;
        public Float width;

        public Builder setProgram(String program) {
            this.program = program;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setWidth(Float width) {
            this.width = width;
            return this;
        }
    }
}
