// Stand-in for Google's transport runtime work initializer (compiled into the app under this name): the
// store of pending upload targets and the scheduler that uploads them. Nothing is stored here.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public final Store store = new Store();
    public final Dispatcher dispatcher = new Dispatcher();

    public static class Store {
        public List<UploadTarget> getPending() {
            return new ArrayList<>();
        }
    }

    public static class Dispatcher {
        public void schedule(UploadTarget target, int attempt) {
        }
    }
}
