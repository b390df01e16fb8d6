package com.valviria.booklibrarymvp.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtil {

    /**
     * @param collection1 集合1
     * @param collection2 集合2
     * @param <T>         集合类型
     *                    本方法将集合2中尚未包含在集合1里的元素依次添加到集合1中
     */
    public static <T> void addAllDistinct(List<T> collection1, List<T> collection2) {
        for (T item : collection2) {
            if (!collection1.contains(item)) {
                collection1.add(item);
            }
        }
    }

    /**
     * @param ts  数组
     * @param <T> 数组数据类型
     * @return 将可变数组转换为ArrayList
     */
    @SafeVarargs
    public static <T> List<T> asList(T... ts) {
        ArrayList<T> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, ts);
        return arrayList;
    }

    /**
     * @param collections 集合
     * @param <T>         数据类型
     * @return 将集合转换为ArrayList
     */
    public static <T> List<T> asList(Collection<T> collections) {
        ArrayList<T> result = new ArrayList<>();
        result.addAll(collections);
        return result;
    }
}
