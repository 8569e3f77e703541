/*
 * Starts a Spring Boot context whose Feign clients come from the sdk api package, runs one fixed
 * series of teldatro-dingding calls, and prints each BaseResult. Later calls reuse ids taken from
 * the data of earlier ones: the recall passes back the sent message's id, and the completion
 * passes back the saved to-do's id, so these steps cannot be reordered. The try block closes the
 * context once the calls end.
 */
package com.teldatro.dingding.example;

import com.teldatro.dingding.sdk.api.DingdingMessageApi;
import com.teldatro.dingding.sdk.api.DingdingTodoMessageApi;
import com.teldatro.dingding.web.BaseResult;
import com.teldatro.dingding.web.TodoMessageMo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A calling service of teldatro-dingding, through the two clients.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.teldatro.dingding.sdk.api")
public class ExampleApplication {

	public static void main(String[] args) {
		try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
			DingdingMessageApi messageApi = context.getBean(DingdingMessageApi.class);
			DingdingTodoMessageApi todoApi = context.getBean(DingdingTodoMessageApi.class);
			BaseResult<String> sent = messageApi.sendMessageToUser(1, "Meeting at 10:00", "zhangsan|lisi");
			System.out.println("sendMessageToUser: " + sent);
			System.out.println("deleteDdMessagesById: " + messageApi.deleteDdMessagesById(1, sent.getData()));
			TodoMessageMo todo = new TodoMessageMo();
			todo.setGroupId(1);
			todo.setExecutor("lisi");
			todo.setTitle("Review the contract");
			todo.setUrl("http://localhost/contract/7");
			BaseResult<String> saved = todoApi.saveTodoMessage(todo);
			System.out.println("saveTodoMessage: " + saved);
			System.out.println("completeTodoMessage: " + todoApi.completeTodoMessage(saved.getData(), "done", 1, "lisi"));
			System.out.println("getUserInfo: " + messageApi.getUserInfo(1, "zhangsan"));
		}
	}
}
