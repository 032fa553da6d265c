// Stand-in for Cloud Firestore's AbstractStream and its response observer (Firestore is not
// served): a stream's state, whether it has started, the last response it received, and its close
// with a final state and status.
package streams;

import com.google.firebase.firestore.remote.Stream;

import io.grpc.Status;

public class ManagedStream {
    public Stream.State state = Stream.State.Initial;
    public Status closeStatus;
    public Object lastResponse;

    public boolean isStarted() {
        return state == Stream.State.Starting || state == Stream.State.Open || state == Stream.State.Healthy;
    }

    public void onNext(Object response) {
        lastResponse = response;
    }

    public void closeStream(Stream.State finalState, Status status) {
        state = finalState;
        closeStatus = status;
    }

    public static class ResponseObserver {
        public final ManagedStream stream;

        public ResponseObserver(ManagedStream stream) {
            this.stream = stream;
        }
    }
}
