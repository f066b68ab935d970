/*
 * Keeps a fixed set of Ice servers under watch and restarts any whose checker thread stops
 * reporting. The constructor loads a properties file into parallel per-server arrays, `main` binds
 * a server socket on the configured port, and `domonitor` starts one `IceTest` thread per server
 * index. `domonitor` then loops forever: every `intervaltime` ms it reads each thread's `time`
 * heartbeat, and for any thread silent too long it runs that server's stop and start scripts and
 * swaps in a fresh thread. The `IceTest` threads read this object's public fields (logger, arrays,
 * interval, mail settings) directly.
 */
package com.syvatia.is.monitor;

import com.syvatia.is.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.net.ServerSocketFactory;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 *    验证ice server 程序 
 */
public class IceServerMonitor {
	/**
	 * Shared with every `IceTest` thread, which logs through `ism._log`.
	 */
	public Logger _log;
	public String port;
    public String number;
    /**
     * Index j of `nport`, `startshell`, `stopshell` and `clientproperties` all describe the same
     * monitored server.
     */
    public String[] nport; 
    public String[] startshell;
    public String[] stopshell;
    public String[] clientproperties;
    /**
     * Kept as a string and parsed at each use; it is both the sleep period and, times 8, the
     * heartbeat staleness limit.
     */
    public String intervaltime;
    /**
     * Maps the server index as a decimal string ("0", "1", ...) to the `IceTest` thread currently
     * checking that server.
     */
    public Hashtable table;
    public String mailhost, mailfrom, mailto;
	public int n;
	/**
	 * Counts thread replacements for the whole process life and is never decreased, so restarts
	 * add up across all servers.
	 */
	public int threadsize;
   
	/**
	 * Any load or parse failure ends the process with status 1, so a constructed instance always
	 * has array lengths matching `monitornumber`.
	 */
	public IceServerMonitor(String file, Logger _log){
		FileInputStream fin = null;
		this._log = _log;
		n = 0;
		threadsize = 0;
		table = new Hashtable();
		Properties config = new Properties();
		try {
			fin = new FileInputStream(file);
			config.load(fin);
			this.port = config.getProperty("port","29999");
			this.number = config.getProperty("monitornumber","1");
			this.intervaltime = config.getProperty("intervaltime","30000");
	        this.nport = StringUtil.split(config.getProperty("iceport","20000"), ",");
	        this.startshell = StringUtil.split(config.getProperty("startshell","/opt/idstar/server/bin/startAuth.sh"), ",");
	        this.stopshell = StringUtil.split(config.getProperty("stopshell","/opt/idstar/server/bin/stopAuth.sh"), ",");
	        this.clientproperties = StringUtil.split(config.getProperty("clientproperties","/opt/idstar/server/client/client.properties"), ",");
	        this.mailhost = config.getProperty("mailhost","172.18.0.6");
	        this.mailfrom = config.getProperty("mailfrom","webmaster@mail.example");
	        this.mailto = config.getProperty("mailto","monitor@mail.example");
            // Example: `monitornumber=2` needs exactly two comma-separated entries in each of
            // `iceport`, `startshell`, `stopshell` and `clientproperties`; a non-numeric
            // `monitornumber` fails here as a `NumberFormatException`.
            if(Integer.parseInt(number)!=nport.length || startshell.length!=nport.length || stopshell.length!=nport.length || clientproperties.length!=nport.length) throw new Exception("configure is error!");
			
		}catch(Exception e){
			e.printStackTrace();
			_log.error(e.getMessage());
			// `System.exit` does not return, so the `finally` below never runs on this path; the
			// stream is closed here instead.
			if(fin!=null)
				try {
					fin.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			System.exit(1);
		}finally{
			if(fin!=null)
				try {
					fin.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
		}
	}
	
	/**
	 * Errors are logged and swallowed, so callers carry on. The SMTP host and 10 s connect/read
	 * timeouts are written into the JVM-wide system properties, and `Session.getDefaultInstance`
	 * returns the session made on its first call.
	 */
	public void sendmail(String host, String from, String to, String subject, String text){
		MimeMessage msg = null;
		try{
			Properties prop = System.getProperties();
			prop.put("mail.smtp.host",host);
			prop.put("mail.smtp.connectiontimeout","10000");
			prop.put("mail.smtp.timeout","10000");
			Session sess = Session.getDefaultInstance(prop,null);
			msg = new MimeMessage(sess);
			msg.setFrom(new InternetAddress(from));
			msg.addRecipient(Message.RecipientType.TO,new InternetAddress(to));
			msg.setSubject(subject);
			msg.setText(text);
			Transport.send(msg);
			_log.info("Send a mail to " + to + " successfully!");
		}catch(Exception e){
			_log.error("Send a mail to " + to + " failed!");
			_log.error(e.getMessage());
		}		
	}
	
	/**
	 * Never returns; it first logs the configuration with list entries joined by "|".
	 */
	private void domonitor(){
		_log.info("socket port:" + port);
		_log.info("server number:" + number);
		String np = "";
		for(int i=0;i<nport.length;i++) np += nport[i] + "|";
		_log.info("server port:" + np);
		String start = "";
		for(int i=0;i<startshell.length;i++) start += startshell[i] + "|";
		_log.info("server start shell:" + start);
		String stop = "";
		for(int i=0;i<stopshell.length;i++) stop += stopshell[i] + "|";
		_log.info("server stop shell:" + stop);
		String client = "";
		for(int i=0;i<clientproperties.length;i++) client += clientproperties[i] + "|";
		_log.info("server client properties:" + client);
		_log.info("mail server host:" + mailhost);
		_log.info("mail from:" + mailfrom);
		_log.info("mail to:" + mailto);
		
		// The index j is both the thread's array index and its table key, which the loop below
		// parses back to pick the scripts.
		for(int j=0;j<Integer.parseInt(number);j++){
			IceTest it = new IceTest(this, j);
			it.start();
			table.put(Integer.toString(j), it);
		}
		while(true){
			_log.info("enter monitor thread time");
			try {
				Thread.sleep(Long.parseLong(intervaltime));
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			Set st = table.keySet();
			Iterator it = st.iterator();
			while(it.hasNext()){
				String xh = it.next().toString();
				IceTest test = (IceTest)table.get(xh);
				// With `intervaltime=30000` the limit is 240000 ms. An `IceTest` pass that retries
				// after 60 s, sleeps 120 s after a restart and then sleeps the 30 s interval still
				// refreshes `time` within 210 s plus script run time.
				if(System.currentTimeMillis() - test.time > Long.parseLong(intervaltime)*8){
					_log.info("thread is block");
					try {
	    				// `sh -c` lets the configured string hold shell syntax. The gobblers drain
	    				// stderr and stdout so the child cannot stall on a full pipe, and
	    				// `waitFor` makes the stop script finish before the start script begins.
	    				String[] stopcmd = {"sh", "-c", stopshell[Integer.parseInt(xh)]};
	    				_log.info(stopshell[Integer.parseInt(xh)]);
	    				Process p1 = Runtime.getRuntime().exec(stopcmd);
	    				new StreamGobbler(p1.getErrorStream(), "ERROR").start();
	    				new StreamGobbler(p1.getInputStream(), "STDOUT").start();
	    				p1.waitFor();
	    				p1.destroy();	    				
	    				String[] startcmd = {"sh", "-c", startshell[Integer.parseInt(xh)]};
	    				
	    				_log.info(startshell[Integer.parseInt(xh)]);
	    				Process p2 = Runtime.getRuntime().exec(startcmd);
	    				StreamGobbler errorGobbler = new StreamGobbler(p2.getErrorStream(), "ERROR");
	    				errorGobbler.start();
	    				StreamGobbler outGobbler = new StreamGobbler(p2.getInputStream(), "STDOUT");
	    				outGobbler.start();
	    				p2.waitFor();
	    				p2.destroy();
	    			} catch(Exception e){
	    				e.printStackTrace();
	    				_log.error(e.getMessage());
						// A failure in either script, or in parsing the index, is mailed; the
						// thread is still replaced below.
						sendmail(mailhost, mailfrom, mailto, "Start Ice Server error,please check!", e.getMessage());
						
	    			}
					
	    			//去杀线程
					try {
						Thread.sleep(60000);
					} catch (InterruptedException e3) {
						e3.printStackTrace();
					}
					
					// The old thread is only flagged, not interrupted; it sees the flag at the top
					// of its loop, so it may finish a pass already in progress.
					test.stop = true;
	    			//重新启动线程
					IceTest newTest = new IceTest(this, Integer.parseInt(xh));
					newTest.start();
					//会不会出现多个线程j相同的情况？
					table.put(xh,newTest);
				    threadsize++;
				    _log.error("threadsize:" + String.valueOf(threadsize));
				    // The 41st replacement, counted over all servers, closes the socket and ends
				    // the process.
				    if(threadsize > 40){
				    	if(serverSocket!=null){
				    		try {
								serverSocket.close();
							} catch (IOException e2) {
								e2.printStackTrace();
								_log.error(e2.getMessage());
							}
				    	}
				    	_log.error("threadsize超出最大数40,退出监控程序!");
				    	System.exit(1);
				    }
				}
			}
			
		}
	}
	
	/**
	 * Stays bound for the process life; it is closed only just before the exit at the restart
	 * limit.
	 */
	ServerSocket serverSocket = null;
	private void createsocket(){
		
		ServerSocketFactory factory = ServerSocketFactory.getDefault();
		try {	
		   	 // If the port cannot be bound, for example because another process holds it, the
		   	 // monitor exits with status 1 before any thread starts.
		   	 serverSocket = factory.createServerSocket(Integer.parseInt(port));
		   } catch (IOException e) {
			   e.printStackTrace();
			   _log.error(e.getMessage());
			   System.exit(1);
		   } 
		_log.info("create socket ok!");
	}
	
	private boolean isfilexist(String file){
		try {
		   File ff = new File(file);
		   return ff.canRead();
		 } catch (Exception e) {
			 e.printStackTrace();
			 _log.error(e.getMessage());			
			 return false;
		 }
	}
	
	/**
	 * `args[0]` serves as both the log4j configuration and the monitor configuration; a missing
	 * argument throws inside the `try` and exits with status 1.
	 */
	public static void main(String[] args) {
		try {
			File ff = new File(args[0]);
			if(!ff.canRead()){
				System.out.print(args[0] + "is not a file or ....");
				System.exit(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
		// Logging is configured before the constructor so its errors reach the log, and the socket
		// is bound before `domonitor` starts the threads.
		PropertyConfigurator.configure(args[0]);
		Logger _log = Logger.getLogger(IceServerMonitor.class);
		IceServerMonitor monitor = new IceServerMonitor(args[0],_log);
		monitor.createsocket();
		monitor.domonitor();
	}
}
