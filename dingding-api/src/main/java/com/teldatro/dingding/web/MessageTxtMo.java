package com.teldatro.dingding.web;

import lombok.Data;

/**
 * A text message to send.
 */
@Data
public class MessageTxtMo {
	private Integer groupId;
	private String toUser;
	/**
	 * It has no msgIds, so it cannot carry a recall.
	 */
	private String message;
}
