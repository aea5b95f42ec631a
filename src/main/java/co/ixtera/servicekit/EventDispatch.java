/*
 * Delivers each dispatched value to every registered observer, in the order the observers were
 * added. `dispatch` wraps the value once and hands that same `Event` to every observer. Because
 * the list is copy-on-write, adding an observer while a dispatch is running does not change the
 * observers that dispatch reaches.
 */
package co.ixtera.servicekit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Notifies its observers, in the order they were added, of each dispatched value.
 */
public final class EventDispatch<T> {
    /**
     * `forEach` walks a snapshot of this list, so an observer added during a dispatch is only
     * notified from the next dispatch onward.
     */
    private final List<EventObserver<T>> observers = new CopyOnWriteArrayList<>();

    /**
     * Add an observer, notified of every later dispatch.
     */
    public void addObserver(@NotNull EventObserver<T> observer) {
        observers.add(observer);
    }

    /**
     * Notify each observer of the value.
     */
    public void dispatch(@NotNull T value) {
        // A single `Event` is shared by all observers of this dispatch.
        Event<T> event = new Event<>(value);
        observers.forEach(observer -> observer.notify(event));
    }

    /**
     * An event that carries a dispatched value.
     */
    public static final class Event<T> {
        private final T value;

        Event(T value) {
            this.value = value;
        }

        /**
         * The dispatched value.
         */
        @NotNull
        public T getValue() {
            return value;
        }
    }
}
