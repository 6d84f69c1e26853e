/*
 * Adds one optional parent to the exam-module wrapper. The superclass constructor does all the
 * table setup, and then, if the expand constraint allows, a sysUser wrapper is attached over key
 * fkOtkljucRokSysUser.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.ispit.OtkljucRokWrapper} with the user who unlocked the period (sysUser) joined as a parent, for the basic screens that show the user's role.
 */
public class OtkljucRokWrapper extends isvu.db.wrapper.ispit.OtkljucRokWrapper {

	public _SysuserWrapper sysUser;

	public OtkljucRokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// This runs only after the superclass constructor has finished. Everything the superclass
		// sets up in its own constructor is already in place before this parent exists. When
		// expansion is refused, sysUser stays null.
		if (continueExpand("sysUser", constraint)) {
			sysUser = new _SysuserWrapper("sysUser", this, toolkit, connection, constraint);
			addParentWrapper(sysUser, "fkOtkljucRokSysUser");
		}
	}

	public OtkljucRokWrapper(RowWrapperExpandConstraint constraint) {
		this("otkljucRok", null, null, null, constraint);
	}

	public OtkljucRokWrapper() {
		this("otkljucRok", null, null, null, null);
	}
}
