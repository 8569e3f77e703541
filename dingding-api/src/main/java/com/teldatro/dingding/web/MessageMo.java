package com.teldatro.dingding.web;

import lombok.Data;

import java.util.List;

/**
 * A work notification to send, or the ids of sent ones to recall.
 */
@Data
public class MessageMo {
	private Integer groupId;
	private String toUser;
	private String message;
	/**
	 * This stays null unless set; send calls leave it unset.
	 */
	private List<String> msgIds;
}
