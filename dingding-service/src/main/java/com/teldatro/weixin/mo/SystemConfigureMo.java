/*
 * Declares an empty public class that defines no fields or methods at all.
 */
package com.teldatro.weixin.mo;

public class SystemConfigureMo {
}
