/*
 * A credit good order.
 */
package com.cyrano.somnambulist.function.bean;

public class UserGoodsOrderDetailsResult extends BaseResult {
}
