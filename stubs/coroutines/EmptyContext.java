// Stand-in for EmptyCoroutineContext (kotlin): the context with no elements.
package coroutines;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
