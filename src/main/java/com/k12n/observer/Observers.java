/*
 * Callback that ObServerManager.upDate invokes on every registered observer with the broadcast
 * event.
 */
package com.k12n.observer;

public interface Observers  {
    void UpDate(EventMessage event);
}
