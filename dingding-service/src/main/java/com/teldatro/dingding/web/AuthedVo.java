/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.teldatro.dingding.web;

public class AuthedVo {
}
