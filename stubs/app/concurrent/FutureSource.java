// Stand-in for ListenableFuture (Guava, in the ads SDK): a future whose value can be taken over.
package app.concurrent;

import java.util.concurrent.Future;

public interface FutureSource extends Future<Object> {
}
