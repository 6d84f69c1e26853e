/*
 * Shared logger names, passed to Logger.getLogger; Tokenizer uses UNHANDEXC_LOGGER for I/O errors
 * it swallows.
 */
package hr.fer.zpm.common;

public interface SystemLoggers {
	public static final String SQL_LOGGER = "SQL_LOGGER";
	public static final String FORMEVENT_LOGGER = "FORMEVENT_LOGGER";
	public static final String TUNNEL_LOGGER = "TUNNEL_LOGGER";
	public static final String MFQBE_LOGGER = "MFQBE_LOGGER";
	public static final String CHECKAREANODE_LOGGER = "CHECKAREANODE_LOGGER";
	public static final String UNHANDEXC_LOGGER = "UNHANDEXC_LOGGER";
}
