/*
 * Checks the task library's continuation and call rules. The direct executor lets each callback
 * finish before the call returns, so every result can be read on the next line. It covers canceled
 * and failed sources, a thrown ContinuationException, a null return from continueWithTask,
 * chaining onto a later task, cancel propagation, and how TaskResults.call stores values, checked
 * exceptions and Errors.
 */
package com.melmetra.lyricschords;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.junit.Test;

import results.TaskResults;
import tasks.*;

public class TaskApiTest {
    final Executor direct = ExecutorHolder.direct;

    /**
     * Returns a task that has already succeeded with the given value.
     */
    static TaskResult done(Object value) {
        TaskResult t = new TaskResult();
        t.setResult(value);
        return t;
    }

    @Test
    public void continuations() {
        TaskResult canceled = new TaskResult();
        canceled.cancel();
        // A canceled source never runs its continuation (which would throw AssertionError) and
        // yields a canceled task.
        assertTrue(canceled.continueWith(direct, t -> { throw new AssertionError(); }).canceled);
        Exception boom = new Exception("boom");
        // The failed source's exception object comes out unchanged as the continuation's error.
        assertSame(boom, TaskResults.failed(boom).continueWith(direct, TaskResult::getResult).getError());
        ContinuationException bare = new ContinuationException(new Error());
        // A thrown ContinuationException is stored as itself, not unwrapped to its Error cause.
        assertSame(bare, done(1).continueWith(direct, t -> { throw bare; }).getError());
        assertEquals("x!", done("x").continueWith(direct, t -> t.getResult() + "!").getResult());

        // A null returned by continueWithTask becomes an error with this message.
        assertEquals("Continuation returned null",
                done(1).continueWithTask(direct, t -> null).getError().getMessage());
        TaskResult next = new TaskResult();
        // The chained task completes only once the inner task is set afterwards.
        TaskResult chained = done(1).continueWithTask(direct, t -> next);
        next.setResult("y");
        assertEquals("y", chained.getResult());
        TaskResult never = new TaskResult();
        TaskResult dropped = done(1).continueWithTask(direct, t -> never);
        // Canceling the returned inner task also cancels the outer one.
        never.cancel();
        assertTrue(dropped.canceled);
    }

    @Test
    public void callStoresResultOrError() {
        assertEquals(7, TaskResults.call(direct, () -> 7).getResult());
        IOException io = new IOException();
        assertSame(io, TaskResults.call(direct, () -> { throw io; }).getError());
        // An Error thrown by the callable comes back wrapped in a RuntimeException, while the
        // checked IOException above is stored as it is.
        Exception wrapped = TaskResults.call(direct, () -> { throw new StackOverflowError(); }).getError();
        assertTrue(wrapped instanceof RuntimeException && wrapped.getCause() instanceof StackOverflowError);
    }
}
