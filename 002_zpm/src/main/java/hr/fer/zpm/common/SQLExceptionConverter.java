/*
 * Turns an SQLException into one of the project's exceptions, using the toolkit's interpreter both
 * to classify the error and to build its message. Each method always throws: convert picks
 * UserException or SystemException, and convertToTransient picks TransientException or
 * SystemException.
 */
package hr.fer.zpm.common;

import hr.fer.zpm.db.util.DatabaseToolkit;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class SQLExceptionConverter {
	private static Logger logger = Logger.getLogger(SQLExceptionConverter.class);
	
	public static void convert(SQLException e, DatabaseToolkit toolkit, Connection dbConnection) throws UserException, SystemException {
		boolean userException = toolkit.getSQLExceptionInterpreter().isUserException(e);
		if (logger.isDebugEnabled()) logger.debug("Uhvatio sam SQLException", e);
		String mess = toolkit.getSQLExceptionInterpreter().interpret(e, dbConnection, null);
		if (userException) {
			if (logger.isDebugEnabled()) logger.debug("Bacam UserException");
			throw new UserException(mess);
		} else {
			if (logger.isDebugEnabled()) logger.debug("Bacam SystemException");
			SystemException ex = new SystemException(mess);
			// Only the SystemException keeps the original SQLException attached; the other
			// exception carries just the interpreted message.
			ex.setNextException(e);
			throw ex;
		}
	}

	public static void convertToTransient(SQLException e, DatabaseToolkit toolkit, Connection dbConnection) throws TransientException, SystemException {
		boolean transientException = toolkit.getSQLExceptionInterpreter().isExceptionTransient(e);
		if (logger.isDebugEnabled()) logger.debug("Uhvatio sam SQLException", e);
		String mess = toolkit.getSQLExceptionInterpreter().interpret(e, dbConnection, null);
		if (transientException) {
			if (logger.isDebugEnabled()) logger.debug("Bacam TransientException");
			throw new TransientException(mess);
		} else {
			if (logger.isDebugEnabled()) logger.debug("Bacam SystemException");
			SystemException ex = new SystemException(mess);
			ex.setNextException(e);
			throw ex;
		}
	}

}
