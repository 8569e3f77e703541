/*
 * Declares per-company token lookup plus getLog, which takes authorized scopes and system
 * configuration and returns a Long.
 */
package com.teldatro.dingding.service;

import com.teldatro.dingding.web.AuthedVo;
import com.teldatro.weixin.mo.SystemConfigureMo;

public interface TokenService {


    public String getToken(Integer companyId);


    public Long getLog(Integer companyId, AuthedVo authedVo, SystemConfigureMo configureMo);

}
