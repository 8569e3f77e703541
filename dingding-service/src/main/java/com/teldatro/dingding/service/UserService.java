/*
 * Declares user operations: listing users of given departments, reading one user, checking users,
 * finding users by role id, reading a company's SystemConfigureMo and updating users.
 */
package com.teldatro.dingding.service;

import com.alibaba.fastjson.JSONObject;
import com.teldatro.dingding.web.UserFeignPojo;
import com.teldatro.weixin.mo.SystemConfigureMo;
import com.teldatro.weixin.vo.UserVo;

import java.util.List;

public interface UserService {

    public  Object getAllUserList(Integer agentId,List<String> deptIds);

    public JSONObject getUserInfo(Integer agentId, String userId,String corpId);

    /**
     * The users to check arrive as a plain Object, so this signature fixes no element type.
     */
    List<UserVo> checkUser(Integer companyId,Object arr,Integer type,Boolean isQianyi);

    /**
     * 根据用户的roleId获取用户
     *
     * @param companyId
     * @param roleId
     */
    List<UserVo> getUserByRoleId(Integer companyId, Long roleId);

    SystemConfigureMo getSystemConfigure(Integer companyId);

    Integer updateUsers(UserFeignPojo arrUser);

}
