package com.valviria.booklibrarymvp.ui.adapter.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 类型池的实现: 类型与{@link ItemViewProvider}按注册顺序一一对应, 索引即viewType
 */
public class MultiTypePool implements TypePool {

    private final ArrayList<Class<?>> contents = new ArrayList<>();
    private final ArrayList<ItemViewProvider> providers = new ArrayList<>();

    @Override
    public void register(@NonNull Class<?> clazz, @NonNull ItemViewProvider provider) {
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            contents.add(clazz);
            providers.add(provider);
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ItemViewProvider> T getProviderByClass(@NonNull Class<?> clazz) {
        int index = indexOf(clazz);
        if (index < 0) {
            throw new IllegalArgumentException("Do you have registered the provider for " + clazz.getName() + "?");
        }
        return (T) providers.get(index);
    }

    @NonNull
    @Override
    public ItemViewProvider getProviderByIndex(int index) {
        return providers.get(index);
    }

    @NonNull
    @Override
    public ArrayList<ItemViewProvider> getProviders() {
        return providers;
    }

    @Override
    public int indexOf(@NonNull Class<?> clazz) {
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ArrayList<Class<?>> getContents() {
        return contents;
    }
}
