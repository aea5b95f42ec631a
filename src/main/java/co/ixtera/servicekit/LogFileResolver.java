package co.ixtera.servicekit;

import java.io.File;
import java.time.ZoneId;

import org.jetbrains.annotations.NotNull;

/**
 * Resolves current log file and log timezone.
 */
public interface LogFileResolver {
    /**
     * Receives the dispatch through which log file changes are announced.
     */
    default void onCreate(@NotNull EventDispatch<File> onLogFileChange) {
    }

    /**
     * Hook called when a log entry is written.
     */
    default void onLog() {
    }

    /**
     * Provide current log file, this can be changed any time.
     */
    @NotNull
    File getCurrentLogFile();

    /**
     * Provide timezone for logging.
     */
    @NotNull
    default ZoneId getLogZoneId() {
        // Uses the JVM's default zone, which can differ between hosts; override this to log in a
        // fixed zone.
        return ZoneId.systemDefault();
    }
}
