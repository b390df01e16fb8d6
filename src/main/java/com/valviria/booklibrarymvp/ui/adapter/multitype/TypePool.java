package com.valviria.booklibrarymvp.ui.adapter.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 类型池
 *
 */
public interface TypePool {

    /**
     * 注册{@link ItemViewProvider}
     */
    void register(@NonNull Class<?> clazz, @NonNull ItemViewProvider provider);

    /**
     * 获得类型对应的{@link ItemViewProvider}
     */
    @NonNull
    <T extends ItemViewProvider> T getProviderByClass(@NonNull Class<?> viewHolderClass);

    /**
     * 获得索引对应的{@link ItemViewProvider}
     */
    @NonNull
    ItemViewProvider getProviderByIndex(int viewType);

    /**
     * 获得所有的{@link ItemViewProvider}
     */
    @NonNull
    ArrayList<ItemViewProvider> getProviders();

    /**
     * 获得类型对应的索引
     */
    int indexOf(@NonNull Class<?> clazz);

    /**
     * 获得所有的类型
     */
    @NonNull
    ArrayList<Class<?>> getContents();
}
