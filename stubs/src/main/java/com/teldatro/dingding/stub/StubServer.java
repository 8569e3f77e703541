/*
 * Stand-in for the teldatro-dingding server, which this source does not hold. It answers every
 * route that DingdingMessageApi and DingdingTodoMessageApi call, keeping messages and to-dos in
 * memory over the directory read from directory.json.
 */
package com.teldatro.dingding.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.dingding.web.BaseResult;
import com.teldatro.dingding.web.MeaasgeBo;
import com.teldatro.dingding.web.MessageMo;
import com.teldatro.dingding.web.MessageTxtMo;
import com.teldatro.dingding.web.TodoMessageMo;
import com.teldatro.dingding.web.UserFeignPojo;
import com.teldatro.dingding.web.UserListChangePojo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
@RequestMapping("/teldatro-dingding/open")
public class StubServer {

	private final JSONObject groups = load();
	private final Map<String, JSONObject> messages = new ConcurrentHashMap<>();
	private final Map<String, JSONObject> todos = new ConcurrentHashMap<>();
	private final AtomicLong ids = new AtomicLong();

	public StubServer() throws IOException {
	}

	public static void main(String[] args) {
		SpringApplication.run(StubServer.class, args);
	}

	private static JSONObject load() throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("/directory.json")) {
			return JSON.<JSONObject>parseObject(in, JSONObject.class).getJSONObject("groups");
		}
	}

	private JSONObject group(Integer groupId) {
		JSONObject group = groups.getJSONObject(String.valueOf(groupId));
		if (group == null) throw new IllegalArgumentException("unknown group " + groupId);
		return group;
	}

	private JSONObject find(Integer groupId, String list, String key, Object value) {
		for (Object entry : group(groupId).getJSONArray(list)) {
			if (String.valueOf(value).equals(((JSONObject) entry).getString(key))) return (JSONObject) entry;
		}
		throw new IllegalArgumentException("unknown " + key + " " + value);
	}

	private JSONObject user(Integer groupId, String key, String value) {
		return find(groupId, "users", key, value);
	}

	private String keep(Integer groupId, String message, String toUser, String toParty, String toTag) {
		group(groupId);
		if (toTag != null) throw new IllegalArgumentException("unknown tag " + toTag);
		for (String userId : toUser == null ? new String[0] : toUser.split("[|,]")) user(groupId, "userId", userId);
		for (String id : toParty == null ? new String[0] : toParty.split("[|,]")) find(groupId, "departments", "id", id);
		String id = String.valueOf(ids.incrementAndGet());
		messages.put(id, new JSONObject().fluentPut("groupId", groupId).fluentPut("message", message)
				.fluentPut("toUser", toUser).fluentPut("toParty", toParty));
		return id;
	}

	private int recall(Integer groupId, List<String> msgIds) {
		group(groupId);
		int removed = 0;
		for (String id : msgIds) {
			JSONObject message = messages.get(id);
			if (message != null && groupId.equals(message.get("groupId")) && messages.remove(id, message)) removed++;
		}
		return removed;
	}

	private JSONObject todo(String dingdingId, Integer groupId, String operator) {
		user(groupId, "userId", operator);
		JSONObject todo = todos.get(dingdingId);
		if (todo == null || !groupId.equals(todo.get("groupId"))) throw new IllegalArgumentException("unknown to-do " + dingdingId);
		return todo;
	}

	private static <T> BaseResult<T> ok(T data) {
		return new BaseResult<>(200, "success", data);
	}

	@ExceptionHandler(IllegalArgumentException.class)
	public BaseResult<Object> fail(IllegalArgumentException e) {
		return new BaseResult<>(400, e.getMessage(), null);
	}

	@PostMapping("/interactive/getUpateUser")
	public BaseResult<Integer> getUpateUser(@RequestBody UserFeignPojo pojo) {
		JSONObject user = user(pojo.getGroupId(), "userId", pojo.getUserId());
		JSONObject changes = (JSONObject) JSON.toJSON(pojo);
		changes.remove("groupId");
		changes.values().removeIf(Objects::isNull);
		int changed = user.entrySet().containsAll(changes.entrySet()) ? 0 : 1;
		user.putAll(changes);
		return ok(changed);
	}

	@GetMapping("/interactive/updateDepartment")
	public BaseResult<Integer> updateDepartment(@RequestParam Integer groupId, @RequestParam(required = false) String logId) throws IOException {
		JSONObject group = group(groupId);
		group.put("departments", load().getJSONObject(String.valueOf(groupId)).get("departments"));
		return ok(group.getJSONArray("departments").size());
	}

	@PostMapping("/message/sendCardTextMessage")
	public BaseResult<String> sendCardTextMessage(@RequestBody MessageMo mo) {
		return ok(keep(mo.getGroupId(), mo.getMessage(), mo.getToUser(), null, null));
	}

	@PostMapping("/message/deleteWeixinMessagesByIds")
	public BaseResult<Boolean> deleteWeixinMessagesByIds(@RequestBody MessageMo mo) {
		return ok(recall(mo.getGroupId(), mo.getMsgIds()) > 0);
	}

	@RequestMapping("/interactive/sendMessage")
	public BaseResult<String> sendMessage(@RequestParam Integer groupId, @RequestParam String message,
			@RequestParam(required = false) String toUser, @RequestParam(required = false) String toParty,
			@RequestParam(required = false) String toTag) {
		return ok(keep(groupId, message, toUser, toParty, toTag));
	}

	@RequestMapping("/interactive/sendMessageToUser")
	public BaseResult<String> sendMessageToUser(@RequestParam Integer groupId, @RequestParam String message, @RequestParam String toUser) {
		return ok(keep(groupId, message, toUser, null, null));
	}

	@PostMapping("/interactive/batchRecall")
	public BaseResult<String> batchRecall(@RequestBody MeaasgeBo bo) {
		int removed = recall(bo.getGroupId(), bo.getMsgIds());
		if (removed == 0) throw new IllegalArgumentException("unknown message " + bo.getMsgIds());
		return ok(String.valueOf(removed));
	}

	@GetMapping("/interactive/getUserInfoByCode")
	public BaseResult<Object> getUserInfoByCode(@RequestParam Integer groupId, @RequestParam String code,
			@RequestParam(defaultValue = "0") Integer oauthType) {
		JSONObject user = user(groupId, "code", code);
		JSONObject info = new JSONObject().fluentPut("userId", user.get("userId"));
		return ok(oauthType > 0 ? info.fluentPut("userTicket", user.get("userTicket")) : info);
	}

	@RequestMapping("/interactive/sendTemplateMessageToUser")
	public BaseResult<JSONObject> sendTemplateMessageToUser(@RequestParam Integer groupId, @RequestParam String toUser,
			@RequestParam String message, @RequestParam(required = false) Integer oauthType) {
		return ok(new JSONObject().fluentPut("msgId", keep(groupId, message, toUser, null, null)));
	}

	@GetMapping("/interactive/getuserdetail")
	public BaseResult<Object> getuserdetail(@RequestParam Integer groupId, @RequestParam String userTicket) {
		return ok(user(groupId, "userTicket", userTicket));
	}

	@GetMapping("/interactive/getUserInfo")
	public BaseResult<Object> getUserInfo(@RequestParam Integer groupId, @RequestParam String userId) {
		return ok(user(groupId, "userId", userId));
	}

	@PostMapping("/interactive/getOpenuseridToUserid")
	public BaseResult<Object> getOpenuseridToUserid(@RequestBody UserListChangePojo pojo) {
		return ok(pojo.getOpenUserIds().stream().map(id -> user(pojo.getGroupId(), "openUserId", id).get("userId")).toList());
	}

	@GetMapping("/interactive/getDepartmentDetailById")
	public BaseResult<Object> getDepartmentDetailById(@RequestParam Integer groupId, @RequestParam Integer id) {
		return ok(find(groupId, "departments", "id", id));
	}

	@GetMapping("/interactive/getUserDetailById")
	public BaseResult<Object> getUserDetailById(@RequestParam Integer groupId, @RequestParam String id) {
		return ok(user(groupId, "userId", id));
	}

	@GetMapping("/interactive/getCodeByGroupId")
	public BaseResult<String> getCodeByGroupId(@RequestParam Integer groupId) {
		return ok(group(groupId).getString("code"));
	}

	@PostMapping("/message/sendDdMessage")
	public BaseResult<String> sendDdMessage(@RequestBody MessageTxtMo mo) {
		return ok(keep(mo.getGroupId(), mo.getMessage(), mo.getToUser(), null, null));
	}

	@PostMapping("/message/deleteDdMessagesByIds")
	public BaseResult<Boolean> deleteDdMessagesByIds(@RequestParam Integer groupId, @RequestBody List<String> msgIds) {
		return ok(recall(groupId, msgIds) > 0);
	}

	@GetMapping("/message/deleteDdMessagesById")
	public BaseResult<Boolean> deleteDdMessagesById(@RequestParam Integer groupId, @RequestParam String ddMsgId) {
		return ok(recall(groupId, List.of(ddMsgId)) > 0);
	}

	@PostMapping("/message/saveTodoMessage")
	public BaseResult<String> saveTodoMessage(@RequestBody TodoMessageMo mo) {
		user(mo.getGroupId(), "userId", mo.getExecutor());
		String id = String.valueOf(ids.incrementAndGet());
		todos.put(id, ((JSONObject) JSON.toJSON(mo)).fluentPut("status", "todo"));
		return ok(id);
	}

	@GetMapping("/message/completeTodoMessage")
	public BaseResult<String> completeTodoMessage(@RequestParam String dingdingId, @RequestParam String status,
			@RequestParam Integer groupId, @RequestParam String operator) {
		todo(dingdingId, groupId, operator).put("status", status);
		return ok(status);
	}

	@GetMapping("/message/deleteTodoMessage")
	public BaseResult<Boolean> deleteTodoMessage(@RequestParam String dingdingId, @RequestParam Integer groupId,
			@RequestParam String operator) {
		return ok(todos.remove(dingdingId, todo(dingdingId, groupId, operator)));
	}
}
