package app.recording

/**
 * Lets the operation be started by calling this object like a suspend function.
 */
class StartLambda(private val operation: RecordingOperation) {
    suspend operator fun invoke() {
        operation.start()
    }
}
