/*
 * Declares an empty marker type for views, with no members to implement.
 */
package com.cyrano.zgjsb.base;

public interface BaseView {
}
