/*
 * A marker interface with no members.
 */
package com.cyrano.somnambulist.base;

public interface BaseView {
}
