package com.syvatia.is.impl.ice.server;

import com.iplanet.sso.SSOToken;

import java.util.Date;

/**
 * One user's session in CertSession.
 */
public class Session {
	public String SessionID;
	public long SessionCreateTime;
	public long SessionLastVisitTime;
	public String userid;
	public SSOToken token;

	public Session(long time, String cookie, String userid, SSOToken token) {
		this.SessionID = cookie;
		this.SessionCreateTime = time;
		this.SessionLastVisitTime = time;
		this.userid = userid;
		this.token = token;
	}

	public void refresh() {
		SessionLastVisitTime = new Date().getTime();
	}

	/**
	 * True while the last visit is no older than the given minutes.
	 */
	public boolean isAvailability(int minutes) {
		return new Date().getTime() - SessionLastVisitTime <= minutes * 60 * 1000L;
	}
}
