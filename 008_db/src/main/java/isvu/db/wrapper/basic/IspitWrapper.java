/*
 * Extends the ispit-package exam wrapper, letting the inherited constructor do all the base setup
 * and then adding two parents of the same OcjenaWrapper type, told apart by name and foreign key.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.ispit.IspitWrapper} with the grades of the written (ocjenaP) and the
 * oral part (ocjenaU) joined as parents, for the exam screens that show their names.
 */
public class IspitWrapper extends isvu.db.wrapper.ispit.IspitWrapper {

	public OcjenaWrapper ocjenaP;
	public OcjenaWrapper ocjenaU;

	public IspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// These parents are attached only after the inherited constructor has finished, and each
		// is checked against the constraint on its own.
		if (continueExpand("ocjenaP", constraint)) {
			ocjenaP = new OcjenaWrapper("ocjenaP", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaP, "fkIspitOcjenaP");
		}
		if (continueExpand("ocjenaU", constraint)) {
			ocjenaU = new OcjenaWrapper("ocjenaU", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaU, "fkIspitOcjenaU");
		}
	}

	/**
	 * Bare root with no constraint, toolkit or connection.
	 */
	public IspitWrapper() {
		this("ispit", null, null, null, null);
	}
}
