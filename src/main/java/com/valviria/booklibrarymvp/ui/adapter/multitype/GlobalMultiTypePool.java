/*
 * Exposes one shared MultiTypePool through static methods, each forwarding its arguments unchanged
 * to that single instance. Registrations made anywhere in the process are therefore seen by every
 * caller of these methods or of getPool. All state lives in the static pool field, created when
 * the class is first loaded.
 */
package com.valviria.booklibrarymvp.ui.adapter.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class GlobalMultiTypePool {
    /**
     * Never reassigned here; getPool hands out this same instance, so changes made through it also
     * show up in every static lookup.
     */
    private static MultiTypePool pool = new MultiTypePool();

    @NonNull
    public static ArrayList<Class<?>> getContents() {
        return pool.getContents();
    }

    @NonNull
    public static MultiTypePool getPool() {
        return pool;
    }

    @NonNull
    public static <T extends ItemViewProvider> T getProviderByClass(@NonNull Class<?> viewHolderClass) {
        return pool.getProviderByClass(viewHolderClass);
    }

    @NonNull
    public static ItemViewProvider getProviderByIndex(int index) {
        return pool.getProviderByIndex(index);
    }

    @NonNull
    public static ArrayList<ItemViewProvider> getProviders() {
        return pool.getProviders();
    }

    public static int indexOf(@NonNull Class<?> viewHolderClass) {
        return pool.indexOf(viewHolderClass);
    }

    public static void register(@NonNull Class<?> viewHolderClass, @NonNull ItemViewProvider provider) {
        pool.register(viewHolderClass, provider);
    }
}
