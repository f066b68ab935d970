/*
 * Runs as a background health checker for the primary server. On each pass it logs in and out
 * through TimedConnection, then records 0 for a 302 login answer and 1 for anything else. The
 * status starts at 3 and is volatile, so AMURL.getURL on other threads sees each update. The probe
 * URLs are built lazily from the platform properties and match AMURL's primary URLs, with no
 * failover.
 */
package com.sun.prc.shps;

import com.iplanet.am.util.SystemProperties;

import java.net.URL;
import java.util.Properties;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.log4j.Logger;

public class ThreadTest extends Thread {
	public volatile int ServerStatus = 3; // 默认是停止状态
    private Logger _log = null;
    
    private static Properties platformProperties = null;
	private static String server_host = null;
	private static String server_port = null;
	private static String server_proto = null;
	
	private static final String SERVER_HOST = "com.iplanet.am.server.host";
	private static final String SERVER_PORT = "com.iplanet.am.server.port";
	private static final String SERVER_PROTO = "com.iplanet.am.server.protocol";
	private static final String NAMING_SERVICE = "com.iplanet.am.naming.url";
	private static final String NAMING_SERVICE_FAILOVER_URL = "com.iplanet.am.naming.failover.url";
	private static final String SERVICE_DEPLOYMENT_DESCRIPTOR = "com.iplanet.am.services.deploymentDescriptor";
		
	/**
	 * Static, so all ThreadTest instances share one pair of probe URLs, built on the first pass.
	 */
	private static String url = null;
	private static String outurl = null;
	// 一直执行
	private static boolean threadstatus = true;
	
	public ThreadTest(Logger _log) {
		this._log = _log;
	}
	
	@Override
	public void run() {
		while (threadstatus) {
			// A failed build leaves url null, so the build is tried again on the next pass.
			if (url == null) {
				try {
					ConstructURL();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			if (testHTTPURL(url,outurl)) {
				setServerStatus(0);
			} else {
				setServerStatus(1);
			}
			
			try {
				// One pass is the probe, up to about 20 s, plus this 30 s pause, so the status can
				// be almost 50 s old.
				Thread.sleep(30 * 1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}		
	}
	

	public int getServerStatus()
    {
    	return ServerStatus;
    }
    
    public void setServerStatus(int i)
    {
    	ServerStatus = i;
    }
    
    /**
     * Any exception, including the ConnectException thrown when TimedConnection waits past its
     * limit, counts as a failed check.
     */
    private boolean testHTTPURL(String url,String outurl)
    {
        try {
        	TimedConnection connection = new TimedConnection(url, outurl);
            if (connection.ret != HttpStatus.SC_MOVED_TEMPORARILY) {
                return false;
            } else {
            	return true;
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    private static void loadProperties()
    {
        // If getPlatform throws, the empty Properties stays and every getProperty below returns
        // its default.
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
    private static void ConstructURL() throws Exception {
    	loadProperties();
    	String namingURL = null;
        String namingFailOverURL = null;
    	server_host = platformProperties.getProperty(SERVER_HOST, "");
    	server_port = platformProperties.getProperty(SERVER_PORT, "");
    	server_proto = platformProperties.getProperty(SERVER_PROTO, "");
    	namingURL = platformProperties.getProperty(NAMING_SERVICE, "");
    	
		// If host, port or protocol is empty, the naming URL supplies all three. An empty naming
		// URL then makes new URL throw, and run tries again on its next pass.
		if( "".equals(server_host) || "".equals(server_port) || "".equals(server_proto) ) {
			URL tmpURL = new URL(namingURL);
			server_proto = tmpURL.getProtocol();
			server_host = tmpURL.getHost();
			server_port = tmpURL.getPort()+"";
		}
		
		String servicedeploymentDescriptor = platformProperties.getProperty(SERVICE_DEPLOYMENT_DESCRIPTOR,
                "");
		//调用健康检查的地址，方法是POST
		url = server_proto+"://"+server_host+":"+server_port+servicedeploymentDescriptor+"/UI/Login";
		//调用健康检查登出的地址，方法是GET
		outurl = server_proto+"://"+server_host+":"+server_port+servicedeploymentDescriptor+"/UI/Logout";
    }
    
}
