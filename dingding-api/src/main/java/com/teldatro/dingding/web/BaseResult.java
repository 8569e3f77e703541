package com.teldatro.dingding.web;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Result of every teldatro-dingding route: code 200 and data on success, another code and msg on failure.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResult<T> {
	/**
	 * This is a boxed Integer, so it stays null when absent.
	 */
	private Integer code;
	private String msg;
	private T data;
}
