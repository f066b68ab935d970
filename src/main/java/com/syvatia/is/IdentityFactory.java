package com.syvatia.is;

import com.syvatia.is.impl.ice.IceIdentityManager;

import java.util.HashMap;

/**
 * {@link com.syvatia.is.IdentityFactory Class}
 *
 * IdentityFactory build and keep an instance of IdentityManager.
 * Configure file is a necessary parameter for createFactory method.
 *
 */
public class IdentityFactory 
{
	/**
	 * Caches one factory per configuration-file string. A later call with an equal string returns
	 * the cached factory and builds no new manager.
	 */
	static HashMap instanceMap = new HashMap();
	private IdentityManager identityManager = null;

	/**
	 * Create a factory of IdentityManager instance correlate the configuration file.
	 *
	 * @param configFile Configuration file for IdentityManager
	 * @return  IdentityFactory created instance.
	 */
	public static synchronized IdentityFactory createFactory(String configFile) throws Exception {
		IdentityFactory tmp = (IdentityFactory) instanceMap.get(configFile);
		if (tmp != null)
			return tmp;

		tmp = new IdentityFactory(configFile);
		if (tmp != null)
			instanceMap.put(configFile,tmp);

		return tmp;
	}

	private IdentityFactory(String configFile) throws Exception{
		// If this constructor throws, the exception leaves createFactory before anything is
		// cached, so the next call with the same file tries again.
		this.identityManager = new IceIdentityManager(configFile);
	}

	/**
	 * Retrun the instance built with configure file.
	 *
	 * @return The IdentityManager.
	 */
	public IdentityManager getIdentityManager() {
		return identityManager;
	}

}
