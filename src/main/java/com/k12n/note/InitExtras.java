/*
 * Field annotation kept at run time, so reflection can read the key name it carries in value().
 */
package com.k12n.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InitExtras {

    /**
     * 目标键名
     */
    String value();


}
