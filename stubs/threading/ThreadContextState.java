// Stand-in for kotlinx's internal ThreadState: the thread-context values saved for a context.
package threading;

public final class ThreadContextState {
}
