/*
 * Checks two behaviours. First, a `LogFileResolver` that is handed an `EventDispatch` in
 * `onCreate` announces each new log file to every observer, in order. Second, `ThreadPool` runs
 * only the jobs submitted after `initGlobal`.
 */
package co.ixtera.servicekit;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ServiceKitTest {
    @Test
    public void observersSeeEachFileTheResolverAnnounces() {
        List<String> seen = new ArrayList<>();
        EventDispatch<File> dispatch = new EventDispatch<>();
        dispatch.addObserver(event -> seen.add("a " + event.getValue()));
        dispatch.addObserver(event -> seen.add("b " + event.getValue()));
        LogFileResolver resolver = new LogFileResolver() {
            private EventDispatch<File> onLogFileChange;
            private int changes;

            @Override
            public void onCreate(EventDispatch<File> onLogFileChange) {
                this.onLogFileChange = onLogFileChange;
            }

            @Override
            public void onLog() {
                // The pre-increment makes the first call announce 1.log, which `getCurrentLogFile`
                // then also reports; without the earlier `onCreate` the field is null.
                onLogFileChange.dispatch(new File(++changes + ".log"));
            }

            @Override
            public File getCurrentLogFile() {
                return new File(changes + ".log");
            }
        };
        resolver.onCreate(dispatch);
        resolver.onLog();
        resolver.onLog();
        // Each dispatch reaches "a" before "b", and the whole first dispatch finishes before the
        // second one starts.
        assertEquals(Arrays.asList("a 1.log", "b 1.log", "a 2.log", "b 2.log"), seen);
    }

    @Test
    public void jobsAreDroppedUntilTheGlobalPoolIsSet() throws Exception {
        AtomicInteger ran = new AtomicInteger();
        // Submitted before `initGlobal`; the final count shows that neither of these two jobs
        // runs.
        ThreadPool.execute(ran::incrementAndGet);
        ThreadPool.global().execute(ran::incrementAndGet);
        ExecutorService pool = Executors.newSingleThreadExecutor();
        ThreadPool.initGlobal(pool);
        ThreadPool.execute(ran::incrementAndGet);
        ThreadPool.global().execute(ran::incrementAndGet);
        // Shutting down and then awaiting termination lets the queued jobs finish before the count
        // is read.
        pool.shutdown();
        pool.awaitTermination(5, TimeUnit.SECONDS);
        // The count is 2 because only the two submissions made after `initGlobal` ran.
        assertEquals(2, ran.get());
    }
}
