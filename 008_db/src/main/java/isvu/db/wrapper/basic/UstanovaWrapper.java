/*
 * Gives OrgJedWrapper a second name, adding only constructors that forward to it and default the
 * instance name to ustanova.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * An institution: an orgJed row read under the instance name ustanova, with the members of
 * {@link OrgJedWrapper}.
 */
public class UstanovaWrapper extends OrgJedWrapper {

	public UstanovaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Without arguments, the wrapper has no toolkit, connection, child or constraint.
	 */
	public UstanovaWrapper() {
		this("ustanova", null, null, null, null);
	}

	public UstanovaWrapper(RowWrapperExpandConstraint constraint) {
		this("ustanova", null, null, null, constraint);
	}
}
