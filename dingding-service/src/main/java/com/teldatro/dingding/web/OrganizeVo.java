/*
 * Declares an empty public class that holds no fields and no methods.
 */
package com.teldatro.dingding.web;

public class OrganizeVo {
}
