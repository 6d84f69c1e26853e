/*
 * Gives the katalog wrapper for mjestoNedomicGlava a basic-package name and adds no fields of its
 * own. The full constructor hands every argument to the katalog constructor, and the short ones
 * fill in the default name with a null child, toolkit and connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.katalog.MjestoNedomicGlavaWrapper} under the name the basic screens use.
 */
public class MjestoNedomicGlavaWrapper extends isvu.db.wrapper.katalog.MjestoNedomicGlavaWrapper {

	public MjestoNedomicGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public MjestoNedomicGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoNedomicGlava", null, null, null, constraint);
	}

	public MjestoNedomicGlavaWrapper() {
		this("mjestoNedomicGlava", null, null, null, null);
	}
}
