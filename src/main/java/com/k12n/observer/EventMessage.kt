/*
 * Event passed through the observer interfaces, carrying only a mutable type tag.
 */
package com.k12n.observer

class EventMessage {
    var type = ""
}
