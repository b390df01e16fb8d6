/*
 * Declares an empty interface marked deprecated, so any use draws deprecation warnings.
 */
package com.valviria.booklibrarymvp.ui.adapter.multitype;

@Deprecated
public interface Item {
}
