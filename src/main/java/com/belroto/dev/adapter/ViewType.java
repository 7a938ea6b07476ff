/*
 * Method annotation carrying an int view type, 0 by default, kept at run time so reflection can
 * read it.
 */
package com.belroto.dev.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewType {

    int value() default 0;

}
