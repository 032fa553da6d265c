// Stand-in for Fetch2's FetchConfiguration (Fetch2 is not served): how many downloads run at once.
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Keeps the application context and a concurrency limit of at least one; enableLogging does
 * nothing.
 */
public class FetchConfiguration {
    public final Context context;
    public final int concurrentLimit;

    FetchConfiguration(Context context, int concurrentLimit) {
        this.context = context;
        this.concurrentLimit = concurrentLimit;
    }

    public static class Builder {
        private final Context context;
        private int concurrentLimit = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder enableLogging(boolean enabled) {
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = Math.max(1, limit);
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, concurrentLimit);
        }
    }
}
