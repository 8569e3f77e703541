package com.teldatro.dingding.web;

import lombok.Data;

import java.util.List;

/**
 * Open user ids to turn into user ids.
 */
@Data
public class UserListChangePojo {
	private Integer groupId;
	/**
	 * A null list stays null; no empty default is set.
	 */
	private List<String> openUserIds;
}
