package com.teldatro.dingding.web;

import lombok.Data;

import java.util.List;

/**
 * The ids of sent messages to recall.
 */
@Data
public class MeaasgeBo {
	private Integer groupId;
	/**
	 * No default list is set, so this stays null unless set.
	 */
	private List<String> msgIds;
}
