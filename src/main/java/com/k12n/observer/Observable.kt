/*
 * Subject side of an observer pattern that registers, removes and notifies Observers with an
 * EventMessage.
 */
package com.k12n.observer

/*
* 观察者模式：被观察者接口
*/
interface Observable {
    fun addObserver(observer: Observers)
    fun removeIndexObserver(observer: Observers)
    fun removeAllObserver()
    fun upDate(eventMessage: EventMessage)
}
