/*
 * Functional callback that is handed EventDispatch events parameterised by T.
 */
package co.ixtera.servicekit;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface EventObserver<T> {
    void notify(@NotNull EventDispatch.Event<T> event);
}
