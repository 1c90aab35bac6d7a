/*
 * The root marker interface for view contracts; it declares nothing.
 */
package com.cyrano.somnambulist.base;

public interface IBaseView {
}
