package com.teldatro.dingding.web;

import lombok.Data;

/**
 * A to-do for one executor.
 */
@Data
public class TodoMessageMo {
	private Integer groupId;
	private String executor;
	private String title;
	/**
	 * This may stay null; the test's to-do leaves it unset.
	 */
	private String url;
}
