/*
 * Declares department operations, mostly keyed by a company id: listing departments as JSON,
 * reading one department's details, checking parent ids, building OrganizeVo lists from TreeNodeVo
 * trees and authorized scopes, and clearing a cached tree.
 */
package com.teldatro.dingding.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.dingding.web.AuthedVo;
import com.teldatro.dingding.web.OrganizeVo;
import com.teldatro.dingding.web.TreeNodeVo;
import com.teldatro.weixin.mo.SystemConfigureMo;

import java.util.List;

public interface DepartmentService {


    public JSONArray departments(Integer companyId,String corpId);


    public void updateWanDianZhanguDepartment(Integer companyId,String corpId);


    /**
     * This overload starts from a single parent id and also receives an OrganizeVo list, while the
     * overload below starts from a list of department ids.
     */
    public List<OrganizeVo> getAllDepartment(Integer companyId,String parentId,List<OrganizeVo> organizes,String authType,TreeNodeVo selfNode, List<String> userAuthedScopeIds,List<String> excludeIds);

    public JSONObject getDeptInfo(Long deptid,Integer companyId,String dingappKey);

    public List<String> checkParentId(String deptId, Integer companyId, String corpId);

    public List<OrganizeVo> getAllDepartment(Integer companyId,List<String> deptIds, List<TreeNodeVo> allTree,AuthedVo authedVo);

    public AuthedVo getAuthedScopes(Integer companyId,Boolean checkProduct);

    List<TreeNodeVo> getAllTree(Integer companyId);

    /**
     * Takes an auth id rather than a company id.
     */
    void cleanRedisTree(Integer authId);

    List<Integer> getDepRivilege(List<Integer> dep, SystemConfigureMo configureMo,Integer type);
}
