/*
 * Exposes the admin CPRacunaloWrapper under this package, so the wrappers here can use it as a
 * parent. Every constructor ends in the admin constructor. For example, new CPRacunaloWrapper()
 * calls this with "cPRacunalo" and four nulls, which passes them straight to super.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.admin.CPRacunaloWrapper} under the name the basic screens use.
 */
public class CPRacunaloWrapper extends isvu.db.wrapper.admin.CPRacunaloWrapper {

	public CPRacunaloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Passes all arguments unchanged to the admin constructor, which does all of the building.
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public CPRacunaloWrapper(RowWrapperExpandConstraint constraint) {
		this("cPRacunalo", null, null, null, constraint);
	}

	public CPRacunaloWrapper() {
		this("cPRacunalo", null, null, null, null);
	}
}
