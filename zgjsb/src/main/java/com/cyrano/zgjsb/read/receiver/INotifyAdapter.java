/*
 * Callback contract for objects that are told to refresh the chapter list.
 */
package com.cyrano.zgjsb.read.receiver;

public interface INotifyAdapter {

    void notifyChapterList();
}
