/*
 * Copies intent extras into the activity's InitExtras-annotated fields by reflection, keyed by the
 * annotation value or else the field name; missing extras or keys leave fields unchanged.
 */
package com.k12n.note

import android.app.Activity

/**
 * activity中数据
 */
object InitExtrasUtils {

    @Throws(IllegalAccessException::class)
    fun init(activity: Activity) {
        // declaredFields covers only the activity's own class, so annotated fields declared in
        // superclasses are skipped.
        val declaredFields = activity.javaClass.declaredFields
        val extras = activity.intent.extras ?: return
        for (field in declaredFields) {
            if (field.isAnnotationPresent(InitExtras::class.java)) {
                //是否注解
                var key = field.getAnnotation(InitExtras::class.java).value
                if (key.isEmpty()) {
                    key = field.name//获取变量名
                }
                if (extras.containsKey(key)) {
                    val value = extras[key]//获取value
                    field.isAccessible = true//授权修改
                    field[activity] = value//修改
                }
            }
        }
    }
}
