package com.syvatia.is.impl.ice.server;

import org.apache.log4j.Logger;

/**
 * Starts the identity server: serves IdentityManagerI as the Ice object IdentityManager on the
 * endpoint of IdentityManagerAdapter.Endpoints in the settings (--Ice.Config=FILE).
 */
public class Server {
  public static void main(String[] args) {
    Logger _log = Logger.getLogger(Server.class);
    Ice.Communicator communicator = Ice.Util.initialize(args);
    Ice.ObjectAdapter adapter = communicator.createObjectAdapter("IdentityManagerAdapter");
    adapter.add(new IdentityManagerI(communicator.getProperties(), _log),
                Ice.Util.stringToIdentity("IdentityManager"));
    adapter.activate();
    _log.info("身份服务器已启动");
    communicator.waitForShutdown();
    communicator.destroy();
  }
}
