/*
 * Value type that pairs a mutex with an optional, reassignable subscriber; equality and hashing
 * both cover the two fields.
 */
package app.sessions;

import core.Subscriber;

import kotlinx.coroutines.sync.Mutex;

import runtime.Intrinsics;

public final class Dependency {
    public final Mutex mutex;
    /**
     * Starts null and can be reassigned. Because equals and hashCode read it, changing it while
     * the object sits in a hash-based collection stops lookups from finding it.
     */
    public Subscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) o;
        Mutex mutex = dependency.mutex;
        Mutex mutex2 = this.mutex;
        // Mutexes are compared with this object's mutex as the receiver of equals.
        if (!mutex2.equals(mutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based hash: a null subscriber adds 0, giving just the mutex hash times 31.
        int i = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return i + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
