/*
 * Declares an empty class whose instances carry no state; only their type distinguishes them.
 */
package com.valviria.booklibrarymvp.ui;

public class ReadFinishEvent {
}
