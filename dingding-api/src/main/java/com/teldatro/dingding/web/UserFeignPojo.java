package com.teldatro.dingding.web;

import lombok.Data;

/**
 * A user's fields; those left null stay as they are.
 */
@Data
public class UserFeignPojo {
	private Integer groupId;
	private String userId;
	private String name;
	private String mobile;
	/**
	 * An Integer, unlike the String userId above.
	 */
	private Integer department;
}
