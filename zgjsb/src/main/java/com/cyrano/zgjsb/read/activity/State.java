/*
 * Lists the three app bar positions MyListener reports: fully open, fully closed, in between.
 */
package com.cyrano.zgjsb.read.activity;

/**
 * AppBarLayout的展开、折叠与中间状态
 */
public enum State {
    EXPANDED,
    COLLAPSED,
    IDLE
}
