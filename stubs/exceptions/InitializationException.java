// Stand-in for androidx.startup's StartupException: unchecked, wraps the cause.
package exceptions;

public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
