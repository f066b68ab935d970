package com.syvatia.is.monitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/**
 * Reads the output of a started script line by line until it ends and logs each line with its
 * type, so that a full pipe never blocks the script.
 */
public class StreamGobbler extends Thread {
	private Logger _log = Logger.getLogger(StreamGobbler.class);
	private InputStream is;
	private String type;

	public StreamGobbler(InputStream is, String type) {
		this.is = is;
		this.type = type;
	}

	@Override
	public void run() {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = br.readLine()) != null) {
				_log.info(type + ">" + line);
			}
		} catch (IOException e) {
			_log.error(e.getMessage());
		}
	}
}
