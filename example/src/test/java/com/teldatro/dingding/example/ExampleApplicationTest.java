/*
 * Runs the two Feign clients against StubServer and checks the data each route gives back. One
 * stub, started when the class loads, serves every test, so messages, to-dos and directory edits
 * persist between tests. Each test reads back only ids it was just given or entries that no other
 * test changes.
 */
package com.teldatro.dingding.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.teldatro.dingding.sdk.api.DingdingMessageApi;
import com.teldatro.dingding.sdk.api.DingdingTodoMessageApi;
import com.teldatro.dingding.stub.StubServer;
import com.teldatro.dingding.web.TodoMessageMo;
import com.teldatro.dingding.web.UserFeignPojo;

import feign.FeignException;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(classes = ExampleApplication.class)
class ExampleApplicationTest {

	/**
	 * A static field starts the stub before the Spring test context is built; port 0 picks a free
	 * port, which is later read as local.server.port.
	 */
	static final ConfigurableApplicationContext STUB = SpringApplication.run(StubServer.class, "--server.port=0");

	@Autowired
	DingdingMessageApi messageApi;

	@Autowired
	DingdingTodoMessageApi todoApi;

	@DynamicPropertySource
	static void pointAtStub(DynamicPropertyRegistry registry) {
		registry.add("dingding.port", () -> STUB.getEnvironment().getProperty("local.server.port"));
	}

	@Test
	void sendsAndRefusesAMissingRequiredValue() {
		assertEquals(200, messageApi.sendMessage(1, "hi", "zhangsan|lisi", "2", null).getCode());
		// The stub declares toUser required, so leaving it out fails the request with an error
		// status, which Feign raises as FeignException.
		assertThrows(FeignException.class, () -> messageApi.sendMessageToUser(1, "hi", null));
	}

	@Test
	void recallsKeptMessages() {
		String id = messageApi.sendMessageToUser(1, "hi", "lisi").getData();
		assertEquals(true, messageApi.deleteDdMessagesById(1, id).getData());
		assertEquals(false, messageApi.deleteDdMessagesByIds(1, List.of()).getData());
	}

	@Test
	void todoIsSavedCompletedAndDeleted() {
		TodoMessageMo todo = new TodoMessageMo();
		todo.setGroupId(1);
		todo.setExecutor("zhangsan");
		todo.setTitle("Sign");
		String id = todoApi.saveTodoMessage(todo).getData();
		assertEquals("done", todoApi.completeTodoMessage(id, "done", 1, "zhangsan").getData());
		assertEquals(true, todoApi.deleteTodoMessage(id, 1, "zhangsan").getData());
	}

	@Test
	void signsInByCodeThenTicket() {
		// Without oauthType the stub uses 0 and omits userTicket; with 1 it adds the ticket that
		// getuserdetail then looks up.
		assertNull(((Map<?, ?>) messageApi.getUserInfoByCode(1, "code-lisi", null).getData()).get("userTicket"));
		Map<?, ?> info = (Map<?, ?>) messageApi.getUserInfoByCode(1, "code-lisi", 1).getData();
		Map<?, ?> user = (Map<?, ?>) messageApi.getuserdetail(1, (String) info.get("userTicket")).getData();
		assertEquals("李四", user.get("name"));
	}

	@Test
	void looksUpTheDirectory() {
		assertEquals("研发部", ((Map<?, ?>) messageApi.getDepartmentDetailById(1, 2).getData()).get("name"));
	}

	@Test
	void updatesTheDirectory() {
		UserFeignPojo user = new UserFeignPojo();
		user.setGroupId(2);
		user.setUserId("sunqi");
		user.setMobile("13900000009");
		// Data is 1 because the mobile differs from the stored value; null fields are dropped
		// before the comparison.
		assertEquals(1, messageApi.getUpateUser(user).getData());
		Map<?, ?> read = (Map<?, ?>) messageApi.getUserDetailById(2, "sunqi").getData();
		assertEquals("13900000009", read.get("mobile"));
		// The expected 2 is the count of group 2's departments, reloaded from directory.json.
		assertEquals(2, messageApi.updateDepartment(2, null).getData());
	}
}
