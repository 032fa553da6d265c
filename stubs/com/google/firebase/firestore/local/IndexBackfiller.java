// Stand-in for Cloud Firestore's IndexBackfiller (see FirebaseFirestore): the in-memory stand-in
// keeps no field indexes, so a pass has no document to add to one; its scheduler repeats passes on
// the async queue.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;

import java.util.concurrent.TimeUnit;

public class IndexBackfiller {
    public static final long BACKFILL_DELAY_MS = TimeUnit.MINUTES.toMillis(1);

    public final Persistence persistence;

    public IndexBackfiller(Persistence persistence) {
        this.persistence = persistence;
    }

    /** Returns how many documents the pass wrote into indexes. */
    public int backfill() {
        return 0;
    }

    public class Scheduler {
        public final IndexBackfiller owner = IndexBackfiller.this;
        public final AsyncQueue asyncQueue;

        public Scheduler(AsyncQueue asyncQueue) {
            this.asyncQueue = asyncQueue;
        }
    }
}
