package com.syvatia.is.util;

/**
 * The login, logout and access-denied URLs of one Access Manager server, with the name of its
 * configuration file.
 */
public class URLS {
	private String loginURL = null;
	private String logoutURL = null;
	private String accessDeniedURL = null;
	private String configName = "AMConfig";

	public String getLoginURL() {
		return loginURL;
	}

	public void setLoginURL(String loginURL) {
		this.loginURL = loginURL;
	}

	public String getLogoutURL() {
		return logoutURL;
	}

	public void setLogoutURL(String logoutURL) {
		this.logoutURL = logoutURL;
	}

	public String getAccessDeniedURL() {
		return accessDeniedURL;
	}

	public void setAccessDeniedURL(String accessDeniedURL) {
		this.accessDeniedURL = accessDeniedURL;
	}

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}
}
