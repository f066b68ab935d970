/*
 * Checks one Ice server in a loop on its own thread. Each pass opens an `IceIdentityManager` from
 * that server's client properties and asks for the `cn` attribute of `amadmin`, treating a
 * non-empty result as healthy. On an empty result it waits 60 s and asks again; repeated failures
 * restart the server through its stop and start scripts, and every third one sends mail instead.
 * After each pass it sleeps `intervaltime` and stamps `time`, the heartbeat `IceServerMonitor`
 * watches, until the monitor sets `stop`.
 */
package com.syvatia.is.monitor;

import com.syvatia.is.impl.ice.IceIdentityManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IceTest extends Thread {
    private IceServerMonitor ism;
    private int i; //监控程序的顺序号
    /**
     * Set at construction and after each pass's sleep; the monitor treats a stale value as a
     * blocked thread.
     */
    public long time;
    /**
     * Consecutive passes whose retry also came back empty; reset to 0 on success or after mail.
     */
    private int n = 0;
    /**
     * `volatile` so the flag set by the monitor thread is seen here.
     */
    public volatile boolean stop = false;
    public Map pp = null;
    
	public IceTest(IceServerMonitor ism,int i){
		this.ism = ism;
		this.i = i;
		time = System.currentTimeMillis();
		pp = new HashMap();
	}
	
	@Override
	public void run() {
		while(!stop){
			IceIdentityManager manager = null;
			try {
				ism._log.info("enter monitor ice sever");
				// A fresh manager per pass, released in `finally` even when the query throws.
				manager = new IceIdentityManager(ism.clientproperties[i]);
				String[] attr = manager.getUserAttribute("amadmin","cn");
				if(attr!=null && attr.length!=0){
					ism._log.info("server status is ok!");
					n = 0;
				}else{
					Thread.sleep(60000);
					String[] att = manager.getUserAttribute("amadmin","cn");
					if(att!=null && att.length!=0){
						ism._log.info("server status is ok!");
						n = 0;
					}else{
						n++;
						// Trace: failures 1 and 2 restart the server; failure 3 makes `n` 3, sends
						// mail and resets to 0, so restart, restart, mail repeats. An exception
						// from the query goes to the catch blocks and does not change `n`.
						if(n<3){
							ism._log.info("restart server");
							String stopcmd[] = {"sh", "-c", ism.stopshell[i]};
			    				Process p1 = Runtime.getRuntime().exec(stopcmd);
			    				new StreamGobbler(p1.getErrorStream(), "ERROR").start();
			    				new StreamGobbler(p1.getInputStream(), "STDOUT").start();
			    				p1.waitFor();
			    				p1.destroy();	    				
			    				String startcmd[] = {"sh", "-c", ism.startshell[i]};
			    				Process p2 = Runtime.getRuntime().exec(startcmd);
			    				StreamGobbler errorGobbler = new StreamGobbler(p2.getErrorStream(), "ERROR");
			    				errorGobbler.start();
			    				StreamGobbler outGobbler = new StreamGobbler(p2.getInputStream(), "STDOUT");
			    				outGobbler.start();
			    				p2.waitFor();
			    				p2.destroy();
							ism._log.info("enter sleep");
						        Thread.sleep(120000);
						}else{
							ism._log.info("send email");
							ism.sendmail(ism.mailhost, ism.mailfrom, ism.mailto, "System may have some problem,please check!", "please check all System include Ice,IS and DS!");
							n = 0;
						}
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
				ism._log.error(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				ism._log.error(e.getMessage());
			} finally {
				// Runs on every path, including after an exception.
				if (manager != null)
					manager.shutdown();
			}
			try {
				Thread.sleep(Long.parseLong(ism.intervaltime));	
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
				ism._log.error(e1.getMessage());
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				ism._log.error(e1.getMessage());
			}
			// Updated only after the sleep, so a pass blocked in the query or in `waitFor` leaves
			// the heartbeat stale.
			time = System.currentTimeMillis();
		}
	}
	private class restartthread extends Thread {
		@Override
		public void run(){
			 try {
			 	String stopcmd[] = {"sh", "-c", ism.stopshell[i]};
		    	Runtime.getRuntime().exec(stopcmd);
   			 	String startcmd[] = {"sh", "-c", ism.startshell[i]};
    			Runtime.getRuntime().exec(startcmd);
			 } catch (IOException e1) {
			 	e1.printStackTrace();
			 }
		}
	}
	
}
