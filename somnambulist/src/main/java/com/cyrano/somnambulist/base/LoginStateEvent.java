package com.cyrano.somnambulist.base;

/**
 * 登录状态变化（登录、退出）
 */
public class LoginStateEvent {
}
