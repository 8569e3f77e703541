package com.teldatro.dingding.service;

import com.teldatro.dingding.web.TodoMessageMo;

/**
 * Work-notification to-do items. Update identifies by corp id, while delete identifies by an
 * Integer app key.
 */
public interface TodoMessageService {
    /**
     * 新增工作通知待办信息
     *
     * @param todoMessageMo
     */
    String saveTodoMessage(TodoMessageMo todoMessageMo);

    /**
     * 修改工作通知待办信息
     *
     * @param corpId
     * @param taskId
     * @param state
     * @param userId
     */
    String updateTodoMessage(String corpId,String taskId,Integer state,String userId);


    /**
     * 删除工作待办通知
     *
     * @param taskId
     * @param appKey
     * @param userId
     */
    Boolean deleteTodoMessage(String taskId,Integer appKey,String userId);

}
