package unnamed;

/**
 * Indicates a failure and includes the final {@link Throwable} exception.
 */
public final class FailureResult extends Outcome {

    public final Throwable getException() {
        return exception;
    }

    public final Throwable exception;
    public FailureResult(Throwable finalException) {
        // Passes null to Outcome, so the failure is carried only by exception.
        super(null);
        this.exception = finalException;
    }
}
