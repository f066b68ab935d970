/*
 * Builds the primary and failover login, logout and access-denied URLs from the platform
 * properties and gives callers one set inside a URLS object. The constructor reads the
 * health-check credentials from a client properties file and starts a ThreadTest. In getURL, that
 * thread's status picks the set: a healthy primary gives the primary URLs with AMConfig. Otherwise
 * a one-off probe of the failover login may give the failover URLs with AMConfig-sub. The URLs are
 * built once, lazily, into static fields shared by every instance.
 */
package com.sun.prc.shps;

import com.iplanet.am.util.SystemProperties;
import com.syvatia.is.util.URLS;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.log4j.Logger;

public class AMURL {
	public static final int URLTYPE_LOGIN = 0x1; 
	public static final int URLTYPE_ACCESSDENIED = 0x2; 
	public static final int URLTYPE_LOGOUT = 0x3;

	private static final String SESSION_FAILOVER_ENABLED = "com.iplanet.am.session.failover.enabled";
	private static final String NAMING_SERVICE           = "com.iplanet.am.naming.url";
	private static final String NAMING_SERVICE_FAILOVER_URL = "com.iplanet.am.naming.failover.url";
	private static final String SERVICE_DEPLOYMENT_DESCRIPTOR = "com.iplanet.am.services.deploymentDescriptor";
	private static final String ACCESS_DENIED_URL        = "com.sun.prc.shps.accessdenied.url";
	private static final String SERVER_HOST = "com.iplanet.am.server.host";
	private static final String SERVER_PORT = "com.iplanet.am.server.port";
	private static final String SERVER_PROTO = "com.iplanet.am.server.protocol";
	/**
	 * Filled once by loadProperties and reused by later ConstructURL calls; it stays an empty
	 * Properties if the platform lookup throws.
	 */
	private static Properties platformProperties = null;
	private static boolean sessionFailOverEnabled = false;
	private static String server_host = null;
	private static String server_port = null;
	private static String server_proto = null;
	private static String server_failover_host = null;
	private static String server_failover_port = null;
	private static String server_failover_proto = null;
	/**
	 * Stays null until the first getURL call builds all six URLs; getURL treats a null loginURL as
	 * the sign that they still need building.
	 */
	private static String loginURL = null;
	private static String logoutURL = null;
	private static String loginFailOverURL = null;
	private static String logoutFailOverURL = null;
	private static String accessDeniedURL = null;
	private static String accessDeniedFailOverURL = null;
	private static String AMConfig = "AMConfig";
	private static String AMConfig_sub = "AMConfig-sub";
	/**
	 * Public and static so TimedConnection's thread can read them; both stay null if the file
	 * can't be read or lacks the keys.
	 */
	public static String password = null; //指定健康检查的用户名和秘密key
    public static String username = null;   
	private Logger _log = null;
	private ThreadTest t = null;

    /**
     * The status thread starts after the credentials below are read, and ConnectionThread reads
     * username and password from these static fields at every check.
     */
    public AMURL(Logger _log) {
    	FileInputStream fin = null;
    	this.t = new ThreadTest(_log); 
    	this._log = _log;
    	// The path is relative to the working directory, one level up. Any failure is only logged,
    	// so the credentials stay null.
    	try{
    		//1.获得配置文件的路径
    		String file = ".." + File.separator + "client" + File.separator + "client.properties";
    		//2.把配置文件放入输入流中
    		fin = new FileInputStream(file);
    		 //3.new一个properties空对象
    		Properties config = new Properties();
    		//4.把fin输入流中的内容读入到p中。
    		config.load(fin);	
        	password = config.getProperty("ids.Password");
        	username = config.getProperty("ids.UserName");
    	}catch(Exception e){
    		_log.error(e.getMessage());
    	} finally {
    		try {
				if (null != fin) fin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
    	t.start();
    }
    
    public static void main(String[] args) throws Exception {
    	System.exit(0);
    }
    
    private static void loadProperties()
    {
        // The null check makes the platform lookup run once; the empty Properties assigned first
        // is kept if getPlatform throws.
        if ( platformProperties == null )
        {
            platformProperties = new Properties();
            try
            {
                platformProperties = SystemProperties.getPlatform();
            }
            catch ( Exception e ) {
                e.printStackTrace( System.out );
            }
        }
    }

    /**
     * If host, port or protocol is missing, the naming URL supplies all three. It must then parse,
     * or new URL throws and the exception reaches getURL.
     */
    private static void ConstructURL() throws Exception {
    	loadProperties();
    	String namingURL = null;
        String namingFailOverURL = null;
    	server_host = platformProperties.getProperty(SERVER_HOST, "");
    	server_port = platformProperties.getProperty(SERVER_PORT, "");
    	server_proto = platformProperties.getProperty(SERVER_PROTO, "");
    	namingURL = platformProperties.getProperty(NAMING_SERVICE, "");
    	
		// If the naming URL has no explicit port, getPort gives -1 and the port string becomes
		// "-1".
		if( "".equals(server_host) || "".equals(server_port) || "".equals(server_proto) ) {
			URL tmpURL = new URL(namingURL);
			server_proto = tmpURL.getProtocol();
			server_host = tmpURL.getHost();
			server_port = tmpURL.getPort()+"";
		}
		
		// Failover parts start as the primary ones, so with failover disabled both URL sets match;
		// a missing failover naming URL falls back to the primary one.
		server_failover_host = server_host;
		server_failover_port = server_port;
		server_failover_proto = server_proto;
		String strSessionFailOverEnabled = platformProperties.getProperty(
				SESSION_FAILOVER_ENABLED, "False");
		if (strSessionFailOverEnabled.equalsIgnoreCase("True")) {
			sessionFailOverEnabled = true;
		} else {
			sessionFailOverEnabled = false;
		}
        if ( sessionFailOverEnabled ) {
            namingFailOverURL = platformProperties.getProperty(NAMING_SERVICE_FAILOVER_URL,
                                    namingURL);
			URL tmpURL = new URL(namingFailOverURL);
			server_failover_proto = tmpURL.getProtocol();
			server_failover_host = tmpURL.getHost();
			server_failover_port = tmpURL.getPort()+"";
        }
		String servicedeploymentDescriptor = platformProperties.getProperty(SERVICE_DEPLOYMENT_DESCRIPTOR,
                "");
		// Each URL is the protocol, host and port, then the deployment descriptor, then a fixed
		// path; an empty descriptor puts the path right after the port.
		loginURL = server_proto+"://"+server_host+":"+server_port+servicedeploymentDescriptor+"/UI/Login";
		logoutURL = server_proto+"://"+server_host+":"+server_port+servicedeploymentDescriptor+"/UI/Logout";
		loginFailOverURL = server_failover_proto+"://"+server_failover_host+":"+server_failover_port+servicedeploymentDescriptor+"/UI/Login";
		logoutFailOverURL = server_failover_proto+"://"+server_failover_host+":"+server_failover_port+servicedeploymentDescriptor+"/UI/Logout";
		accessDeniedURL = server_proto+"://"+server_host+":"+server_port+servicedeploymentDescriptor+"/access_denied.jsp";
		accessDeniedFailOverURL = server_failover_proto+"://"+server_failover_host+":"+server_failover_port+servicedeploymentDescriptor+"/access_denied.jsp";
    }
    
    /**
     * Probes the failover server live. Only a 302 answer to the login POST gives true. Any other
     * code, including 0 from a failed request, and the ConnectException thrown after the 20 s wait
     * all give false.
     */
    private boolean testHTTPURL(String url, String logoutFailOverURL)
    {
    	try { 
    		TimedConnection connection = new TimedConnection(url, logoutFailOverURL);
    		if(connection.ret == HttpStatus.SC_MOVED_TEMPORARILY) {
        		return true;
        	} else {
        		_log.debug("无效 URL: "+url);
        		return false;
        	}
    	}catch(Exception e) {
			_log.error("测试URL异常" + e);
			return false;
		}
    }

    /**
     * Return an IDS service
     * @return 返回可用服务的URL列表
     * @throws Exception
     */
    public URLS getURL() throws Exception {
    	URLS urls = new URLS();
    	// Locking on the class keeps two callers from building the shared static URLs at the same
    	// time.
    	synchronized (AMURL.class) {
    	if (loginURL == null) {
    		ConstructURL();
    	}
    	}
    	
    	if (loginURL == null) {
    		_log.debug("不能创建IS服务URL");
    		return null;
    	}
    	_log.info("getURL():主IDS状态"+t.getServerStatus());
    	//0=正常 1=不正常 3=停止
        if (t.getServerStatus() == 0) {
        	urls.setLoginURL(loginURL);
    		urls.setLogoutURL(logoutURL);
    		urls.setAccessDeniedURL(accessDeniedURL);
        	urls.setConfigName(AMConfig);
        } else {
            if(sessionFailOverEnabled && testHTTPURL(loginFailOverURL, logoutFailOverURL)) {
            	urls.setLoginURL(loginFailOverURL);
        		urls.setLogoutURL(logoutFailOverURL);
        		urls.setAccessDeniedURL(accessDeniedFailOverURL);
            	urls.setConfigName(AMConfig_sub);
            } 
        }
        // If failover is disabled or the probe fails, urls comes back with none of its fields set
        // here.
        return urls;
    }
}
