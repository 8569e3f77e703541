/*
 * Declares a Spring Cloud OpenFeign client whose methods become HTTP calls to the service
 * registered as teldatro-dingding, with every path also starting with that name. Arguments marked
 * @RequestBody are serialized into the request body, @RequestParam arguments become query
 * parameters, and each response is decoded into a BaseResult holding the typed payload. The
 * methods share no state and need no calling order.
 */
package com.teldatro.dingding.sdk.api;

import com.alibaba.fastjson.JSONObject;
import com.teldatro.dingding.web.BaseResult;
import com.teldatro.dingding.web.MeaasgeBo;
import com.teldatro.dingding.web.MessageMo;
import com.teldatro.dingding.web.MessageTxtMo;
import com.teldatro.dingding.web.UserFeignPojo;
import com.teldatro.dingding.web.UserListChangePojo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 发送消息服务
 */
@FeignClient(value = "teldatro-dingding")
public interface DingdingMessageApi {

	/**
	 * The whole user object is sent as the JSON body of a POST.
	 */
	@PostMapping("/teldatro-dingding/open/interactive/getUpateUser")
	BaseResult<Integer> getUpateUser(@RequestBody UserFeignPojo user);
	
	/**
	 * logId is optional; when it is null, Feign leaves it out of the query string.
	 */
	@GetMapping("/teldatro-dingding/open/interactive/updateDepartment")
	BaseResult<Integer> updateDepartment(@RequestParam("groupId") Integer groupId, 
			@RequestParam(value="logId", required=false) String logId);

	@PostMapping("/teldatro-dingding/open/message/sendCardTextMessage")
	BaseResult<String> sendCardTextMessage(@RequestBody MessageMo messageMo);

	@PostMapping("/teldatro-dingding/open/message/deleteWeixinMessagesByIds")
	BaseResult<Boolean> deleteWeixinMessagesByIds(@RequestBody MessageMo messageMo);

	/**
	 * No HTTP method is given, so the Spring contract used by OpenFeign issues a GET, and the
	 * message text travels in the query string. Any of toUser, toParty and toTag may be null and
	 * is then dropped.
	 */
	@RequestMapping("/teldatro-dingding/open/interactive/sendMessage")
	BaseResult<String> sendMessage(@RequestParam("groupId") Integer groupId, @RequestParam("message") String message, 
			@RequestParam(value="toUser", required=false) String toUser, 
			@RequestParam(value="toParty", required=false) String toParty, 
			@RequestParam(value="toTag", required=false) String toTag);
	
	/**
	 * Same style as sendMessage, but toUser is required here, so a single recipient must always be
	 * named.
	 */
	@RequestMapping("/teldatro-dingding/open/interactive/sendMessageToUser")
	BaseResult<String> sendMessageToUser(@RequestParam("groupId") Integer groupId, @RequestParam("message") String message,
			@RequestParam("toUser") String toUser);

	@PostMapping("/teldatro-dingding/open/interactive/batchRecall")
	BaseResult<String> batchRecall(@RequestBody MeaasgeBo messageBo);

	/**
	 * oauthType is optional and is omitted from the request when null.
	 */
	@GetMapping("/teldatro-dingding/open/interactive/getUserInfoByCode")
	BaseResult<Object> getUserInfoByCode(@RequestParam("groupId") Integer groupId, @RequestParam("code")String code,
											 @RequestParam(value = "oauthType",required = false) Integer oauthType);

	/**
	 * No HTTP method is given here either, so the request defaults to a GET with the message in
	 * the query string.
	 */
	@RequestMapping("/teldatro-dingding/open/interactive/sendTemplateMessageToUser")
	BaseResult<JSONObject> sendTemplateMessageToUser(@RequestParam("groupId") Integer groupId, @RequestParam("toUser") String toUser,
										 @RequestParam("message") String message, @RequestParam(value = "oauthType",required = false) Integer oauthType);

	@GetMapping("/teldatro-dingding/open/interactive/getuserdetail")
	BaseResult<Object> getuserdetail(@RequestParam("groupId") Integer groupId, @RequestParam("userTicket") String userTicket);

	@GetMapping("/teldatro-dingding/open/interactive/getUserInfo")
	BaseResult<Object> getUserInfo(@RequestParam("groupId")Integer groupId, @RequestParam("userId")String userId);

	@PostMapping("/teldatro-dingding/open/interactive/getOpenuseridToUserid")
    BaseResult<Object> getOpenuseridToUserid(@RequestBody UserListChangePojo userListChangePojo);

    @GetMapping("/teldatro-dingding/open/interactive/getDepartmentDetailById")
	BaseResult<Object> getDepartmentDetailById(@RequestParam("groupId")Integer groupId, @RequestParam("id")Integer id);

    /**
     * The id is a String here, unlike the Integer id of the department lookup above.
     */
    @GetMapping("/teldatro-dingding/open/interactive/getUserDetailById")
	BaseResult<Object> getUserDetailById(@RequestParam("groupId")Integer groupId, @RequestParam("id")String id);

    @GetMapping("/teldatro-dingding/open/interactive/getCodeByGroupId")
	BaseResult<String> getCodeByGroupId(@RequestParam("groupId")Integer groupId);

    @PostMapping("/teldatro-dingding/open/message/sendDdMessage")
	BaseResult<String> sendDdMessage(@RequestBody MessageTxtMo textMessageMo);

    /**
     * groupId goes in the query string while the list of message ids forms the JSON body of the
     * POST.
     */
    @PostMapping("/teldatro-dingding/open/message/deleteDdMessagesByIds")
	BaseResult<Boolean> deleteDdMessagesByIds(@RequestParam("groupId") Integer groupId, @RequestBody List<String> msgIds);

    /**
     * The server receives the parameter as ddMsgId; the annotation value, not the Java name msgId,
     * sets the query key.
     */
    @GetMapping("/teldatro-dingding/open/message/deleteDdMessagesById")
	BaseResult<Boolean> deleteDdMessagesById(@RequestParam("groupId") Integer groupId, @RequestParam("ddMsgId") String msgId);
}
