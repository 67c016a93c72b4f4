/*
 * Has no fields or methods, so its type is the only information it holds.
 */
package com.ixvato.ixvato.bean.eventbus;

public class UtilToFindFoodInfo {
}
