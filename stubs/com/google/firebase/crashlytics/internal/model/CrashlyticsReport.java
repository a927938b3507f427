// Stand-in for Crashlytics' report model (com.google.firebase.crashlytics.internal.model):
// only the exit-info type and the process details value that the code builds and reads.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    /** An application exit record; the code only holds it. */
    public static class ApplicationExitInfo {
    }

    public static final class Session {
        private Session() {
        }

        public static final class Event {
            private Event() {
            }

            public static final class Application {
                private Application() {
                }

                /** One running process of the app. */
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
                        this.processName = processName;
                        this.pid = pid;
                        this.importance = importance;
                        this.defaultProcess = defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public int getImportance() {
                        return importance;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        public ProcessDetails build() {
                            // Only processName is checked; the real builder also throws when pid,
                            // importance or defaultProcess was never set, while here they default
                            // to 0 and false.
                            if (processName == null) {
                                throw new IllegalStateException("Missing required properties: processName");
                            }
                            return new ProcessDetails(processName, pid, importance, defaultProcess);
                        }
                    }
                }
            }
        }
    }
}
