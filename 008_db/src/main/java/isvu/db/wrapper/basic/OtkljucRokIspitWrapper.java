/*
 * Extends the ispit OtkljucRokIspitWrapper with one extra parent, sysUser, a _SysuserWrapper
 * joined over fkOtkljucRokIspitSysUser.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.ispit.OtkljucRokIspitWrapper} with the user who made the change (sysUser) joined as a parent, for the basic screens that show the user's role.
 */
public class OtkljucRokIspitWrapper extends isvu.db.wrapper.ispit.OtkljucRokIspitWrapper {

	public _SysuserWrapper sysUser;

	public OtkljucRokIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// This runs only after the inherited constructor has returned, so sysUser is attached
		// last, under the same constraint, toolkit and connection the superclass received. A
		// refused sysUser stays null.
		if (continueExpand("sysUser", constraint)) {
			sysUser = new _SysuserWrapper("sysUser", this, toolkit, connection, constraint);
			addParentWrapper(sysUser, "fkOtkljucRokIspitSysUser");
		}
	}

	public OtkljucRokIspitWrapper(RowWrapperExpandConstraint constraint) {
		this("otkljucRokIspit", null, null, null, constraint);
	}

	/**
	 * Builds a root named otkljucRokIspit with every other argument null.
	 */
	public OtkljucRokIspitWrapper() {
		this("otkljucRokIspit", null, null, null, null);
	}
}
