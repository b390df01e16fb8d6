/*
 * Declares a single callback that receives a log message string.
 */
package com.k12n.impl;

public interface LogOurImpl {
    void logOut(String msg);
}
