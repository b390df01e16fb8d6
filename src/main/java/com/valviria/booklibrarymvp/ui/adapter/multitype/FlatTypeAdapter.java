/*
 * Declares a contract mapping an item to a class and to a replacement item, both non-null.
 */
package com.valviria.booklibrarymvp.ui.adapter.multitype;

import androidx.annotation.NonNull;

public interface FlatTypeAdapter {

    @NonNull
    Class onFlattenClass(@NonNull Object item);

    @NonNull
    Object onFlattenItem(@NonNull Object item);
}
