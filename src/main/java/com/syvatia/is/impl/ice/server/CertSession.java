/*
 * Keeps one process-wide, in-memory table of login sessions keyed by user id, each holding a
 * session id, timestamps and an SSO token. Expiry is lazy: each per-user lookup through getSession
 * removes a session that fails its availability check against invalidationTime, and
 * checkAvailability sweeps the whole table. Creating a session replaces any earlier one for the
 * same user. Every read and write of the table locks on the map itself.
 */
package com.syvatia.is.impl.ice.server;

import com.iplanet.sso.SSOToken;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Category;

import java.util.Base64;

public class CertSession {

	static Category log = Category
			.getInstance(CertSession.class.getName());

	private int invalidationTime = 30;

	/**
	 * Keys are user ids and values are Session objects.
	 */
	private HashMap SessionSet = new HashMap();

	private static CertSession instance = new CertSession();

	private CertSession() {
	}

	public static CertSession getInstance() {
		return instance;
	}

	/**
	 * Returns the new session's id; a user keeps at most one entry because the put below is keyed
	 * by user id.
	 */
	public String createSessionID(String cookie, String userid, SSOToken token) {
		// 查找当前的用户是否有sessionid,如果有将其删除
		String sid =getSessionIDByUid(userid);
		if (sid != null) {
			removeSessionID(userid);
		}
		// 完成session的创建
		long time = new Date().getTime();
		Session ns = new Session(time, cookie, userid, token);
		synchronized (SessionSet) {
			SessionSet.put(ns.userid, ns);
		}
		return ns.SessionID;
	}

	public boolean removeSessionID(String uid) {
		Session ns = getSession(uid);
		if (ns == null) {
			return false;
		}
		synchronized (SessionSet) {
			SessionSet.remove(uid);
		}
		return true;
	}
	
	/**
	 * Scans the values instead of looking up the key and applies no expiry, so an expired but
	 * unswept session still answers here; null when nothing matches.
	 */
	public String getSessionIDByUid(String uid){
		synchronized (SessionSet) {
			Iterator iter = SessionSet.keySet().iterator();
			while(iter.hasNext()){
				Session ts = (Session)SessionSet.get(iter.next());
				if(ts.userid.equals(uid))
				return ts.SessionID;
			}
			return null;
		}
	}
	
	public SSOToken getTokenByUid(String uid){
		synchronized (SessionSet) {
			Iterator iter = SessionSet.keySet().iterator();
			while(iter.hasNext()){
				Session ts = (Session)SessionSet.get(iter.next());
				if(ts.userid.equals(uid))
				return ts.token;
			}
			return null;
		}
	}
	
	/**
	 * Builds one line per session as id:createTime:lastVisitTime:userid, or an empty string when
	 * the table is empty.
	 */
	public String getSessionInfo(){
		String resultstr="";
		synchronized (SessionSet) {
			Iterator iter = SessionSet.keySet().iterator();
			while(iter.hasNext()){
				Session ts = (Session)SessionSet.get(iter.next());
				resultstr=resultstr+ts.SessionID+":"+ts.SessionCreateTime+":"+ts.SessionLastVisitTime+":"+ts.userid+"\n";
			}
			return resultstr;
		}
	}

	// 验证报文中的sessionid是否有效
	public boolean verifySessionID(String uid) {
		// Returns false for a missing or expired session; otherwise marks it as just visited,
		// exactly as refresh does.
		Session ns = getSession(uid);
		if (ns == null) {
			return false;
		}
		ns.refresh();
		return true;
	}

	public boolean refresh(String uid) {
		Session ns = getSession(uid);
		if (ns == null) {
			return false;
		}
		ns.refresh();
		return true;

	}

	/**
	 * Returns 0 both when the user has no session and when it has just expired.
	 */
	public long getSessoionIDCreateTime(String uid) {
		Session ns = getSession(uid);
		if (ns == null) {
			return 0;
		}
		return ns.SessionCreateTime;
	}


	public long getSessionIDLastVisitTime(String uid) {
		Session ns = getSession(uid);

		if (ns == null) {
			return 0;
		}
		return ns.SessionLastVisitTime;
	}

	
		// Looks up the session of a user; an expired session is dropped and treated as absent
		private Session getSession(String uid) {
		
		synchronized (SessionSet) {
		Session ns = (Session) SessionSet.get(uid);
		// An expired entry is removed at lookup time, so callers never receive it.
		if (ns != null && !ns.isAvailability(invalidationTime)) {
				SessionSet.remove(uid);
		return null;
	}
		return ns;
		}
	
	}

	public void checkAvailability() {
		// Expired keys are collected first and removed after the scan, since removing from the map
		// while iterating its key set would throw ConcurrentModificationException.
		Vector dremove = new Vector();
		synchronized (SessionSet) {
		Iterator it = SessionSet.keySet().iterator();
		while (it.hasNext()) {
			String sessionid = (String) it.next();
			Session ns = (Session) SessionSet.get(sessionid);
			if (ns != null) {
				if (!ns.isAvailability(invalidationTime)) {
					dremove.add(sessionid);
				}
			}
		}
		int num = dremove.size();
		if (num < 1) {
			return;
		} else {
				for (int i = 0; i < num; i++) {
					SessionSet.remove(dremove.get(i));
				}
		}
		}
	}

	private String encodeSessionid(String sessionid) {
		if (sessionid == null) {
			return null;
		}
		Base64.Encoder e = Base64.getMimeEncoder();
		// Encodes the string's bytes in the platform default charset with the MIME variant, which
		// breaks output lines every 76 characters.
		return e.encodeToString(sessionid.getBytes());
	}
	
	private String decodeSessionid(String sessionid) {
		if (sessionid == null) {
			return null;
		}
		 Base64.Decoder b = Base64.getMimeDecoder();
		String res = null;
		try {
			// Malformed Base64 raises IllegalArgumentException, which is swallowed so the method
			// returns null.
			res = new String(b.decode(sessionid));
		} catch (IllegalArgumentException e) {
		}
		return res;
		}

}
