/*
 * Articles the user sent to a call for contributions.
 */
package com.cyrano.somnambulist.function.bean;

public class SolicitHistoryResultBean extends BaseResult {
}
