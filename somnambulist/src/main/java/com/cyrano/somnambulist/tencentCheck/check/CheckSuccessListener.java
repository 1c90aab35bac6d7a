/*
 * Single-method callback through which a completed verification result is delivered.
 */
package com.cyrano.somnambulist.tencentCheck.check;

/**
 * 验证码页面验证完成的回调，checkResult为页面给出的{ticket, randstr} JSON
 */
public interface CheckSuccessListener {
    void checkSuccess(String checkResult);
}
