package com.teldatro.dingding.sdk.api;

import com.teldatro.dingding.web.BaseResult;
import com.teldatro.dingding.web.TodoMessageMo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the "teldatro-dingding" service name with DingdingMessageApi. Both clients resolve to the
 * same service and share its path prefix; its own contextId keeps the two clients' beans apart.
 */
@FeignClient(value = "teldatro-dingding", contextId = "dingdingTodoMessageApi")
public interface DingdingTodoMessageApi {

	@PostMapping("/teldatro-dingding/open/message/saveTodoMessage")
	BaseResult<String> saveTodoMessage(@RequestBody TodoMessageMo mo);

	/**
	 * All four parameters are required query values, so a null status or operator fails on the
	 * client before the request goes out.
	 */
	@GetMapping("/teldatro-dingding/open/message/completeTodoMessage")
	BaseResult<String> completeTodoMessage(@RequestParam("dingdingId") String dingdingId, @RequestParam("status") String status,
			@RequestParam("groupId") Integer groupId, @RequestParam("operator") String operator);

	@GetMapping("/teldatro-dingding/open/message/deleteTodoMessage")
	BaseResult<Boolean> deleteTodoMessage(@RequestParam("dingdingId") String dingdingId, @RequestParam("groupId") Integer groupId,
			  @RequestParam("operator") String operator);

}
