package com.github.norvorio.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a screen (fragment) component: one instance per built component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerScreen {
}
