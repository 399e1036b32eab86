// Stand-in for a MiPush SDK internal: the push service does nothing here; only its Job type is used.
package com.xiaomi.push.service;

public class XMPushService {

    public abstract static class Job {
        protected int type;

        public Job(int type) {
            this.type = type;
        }

        public abstract void execute();

        public abstract String getDescription();
    }
}
