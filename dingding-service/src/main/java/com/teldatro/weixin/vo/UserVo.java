/*
 * Declares an empty public class with no fields or methods defined in it.
 */
package com.teldatro.weixin.vo;

public class UserVo {
}
