package com.teldatro.dingding.service;

import com.teldatro.dingding.web.MessageMo;
import com.teldatro.dingding.web.MessageTxtMo;
import com.teldatro.weixin.mo.SystemConfigureMo;

/**
 * Message send and recall for DingTalk work notifications.
 */
public interface MessageService {
    /**
     * paramStr and paramJson are separate parameters, so callers must pass each in its own form.
     * The configure object comes from the caller.
     */
    public String sendMessage(Integer companyId, String appKey, String departmentIds, String replaceDetail, String labelNamePath, Boolean isToAllUser, String sceneId, String sceneName, String templateId, String pagePath, String paramStr, String paramJson, String replaceTemplate, String agentId, SystemConfigureMo configureMo);


    /**
     * 发送钉钉消息到工作通知
     */
    Boolean sendCardTextMessage(MessageMo vo);


    /**
     * 根据消息id撤回推送消息
     */
    Boolean deleteWeixinMessagesByIds(MessageMo vo);


    /**
     * 根据任务id撤回推送消息
     *
     * @param taskId
     * @param agentId
     */
    Boolean deleteMessageByDingTaskId(String taskId, Integer agentId);

    /**
     * size and imgUrl describe the image; the key returned is tied to this corp and app.
     */
    String getImgKey(String corpId, String appKey, String appSecret, Integer size, String imgUrl);


    String sendMessageNew(MessageTxtMo cardTxt);


    /**
     * Returns Object, so callers must cast the result.
     */
    Object getMessageById(String msgId,String corpId,String appKey);

}
