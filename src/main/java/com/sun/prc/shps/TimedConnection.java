/*
 * Performs one login-then-logout HTTP round trip on a separate thread and waits for it with a time
 * limit. The constructor starts a ConnectionThread and polls its finished flag every 200 ms for
 * about 20 s. The thread writes the login response code into ret, which callers read after the
 * constructor returns. If the flag isn't seen in time, the constructor throws ConnectException.
 */
package com.sun.prc.shps;

import java.net.ConnectException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;

import java.util.Base64;

public class TimedConnection {
	
	private String url;
	/**
	 * The login status code; it stays 0 when the request throws, and callers then count the check
	 * as failed.
	 */
	public volatile int ret;
	public String emessage = null;
	public TimedConnection(String url, String outurl) 
			throws ConnectException { 
		final int timeout = 20000; 
		final int poll_time = 200; 
		int timer = 0; 
		// Create and start actual connection thread. 
		boolean ready = false; 
		
		this.url = url; 
		// default response code is 0
		this.ret = 0; 
		ConnectionThread ct = new ConnectionThread(url, outurl);
		ct.start(); 
		// The flag is acted on one pass after it turns true; with timer values 0 to 20000 in steps
		// of 200, the loop allows up to 101 sleeps.
		do { 
			if (ready) return; 
			if (ct.isConnected()) 
				ready = true; 
			else 
				try { Thread.sleep(poll_time); } catch (InterruptedException e) { } 
			timer += poll_time; 
		} while (timer <= timeout); 
		// The connection thread may still set ret later, until its own timeouts end it.
		throw new ConnectException("Connection timed out"); 
	} 

	private class ConnectionThread extends Thread {
		private HttpClient httpClient = null;
		private PostMethod postMethod = null;
		private GetMethod get = null;
		private String _url = null;
		private String _outurl = null;
		private volatile boolean _is_connected = false;
		
		public ConnectionThread(String url, String outurl) { 
			this._url = url;
			this._outurl = outurl;
		} 
		@Override
		public void run() { 
			httpClient = new HttpClient();
			// Each connect and read ends after 20 s, so the thread ends when the page hangs.
			httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(20000);
			httpClient.getHttpConnectionManager().getParams().setSoTimeout(20000);
			postMethod = new PostMethod(this._url);
			try { 
	            // Credentials come from AMURL's static fields and are MIME Base64-decoded on every
	            // check; a null field throws here and leaves ret at 0.
	            Base64.Decoder base=Base64.getMimeDecoder();
	            //解码后的密码
	    		String password = new String(base.decode(AMURL.password.trim())); 
	    		//解码后的用户名
	    		String name = new String(base.decode(AMURL.username.trim()));
	            //Paras写入参数
				NameValuePair[] data = {
					new NameValuePair("Login.Token1", name),
					new NameValuePair("Login.Token2", password.trim())
				};
				
				//直接执行
				postMethod.setRequestBody(data);
				int statusCode = httpClient.executeMethod(postMethod);
				// Either redirect, 301 or 302, makes the thread fetch the logout URL with GET, but
				// only the POST code goes into ret.
				if (statusCode == HttpStatus.SC_MOVED_PERMANENTLY || statusCode == HttpStatus.SC_MOVED_TEMPORARILY) {
					get = new GetMethod(this._outurl);
					httpClient.executeMethod(get);
				}
				TimedConnection.this.ret = statusCode;
			}  catch (Exception e) { 
			} finally {
				if (postMethod != null)
					postMethod.releaseConnection();
				
				if (get != null)
					get.releaseConnection();
			}
			// Set even after an exception, so the waiting constructor returns instead of timing
			// out.
			_is_connected = true; 
		} 
		public boolean isConnected() { 
			return _is_connected; 
		} 
	}
}
