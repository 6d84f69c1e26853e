/*
 * Makes the stud-package predlozakEvidSkolarinaGlava wrapper available in this package under the
 * same simple name. It adds only constructors, each of which passes straight through.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The predlozakEvidSkolarinaGlava wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.PredlozakEvidSkolarinaGlavaWrapper}.
 */
public class PredlozakEvidSkolarinaGlavaWrapper extends isvu.db.wrapper.stud.PredlozakEvidSkolarinaGlavaWrapper {

	public PredlozakEvidSkolarinaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Every argument goes to the stud superclass unchanged, so the tree built is exactly that
		// superclass's.
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Both shortcuts use the table name as wrapper name and differ only in whether a constraint is
	 * passed.
	 */
	public PredlozakEvidSkolarinaGlavaWrapper() {
		this("predlozakEvidSkolarinaGlava", null, null, null, null);
	}

	public PredlozakEvidSkolarinaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("predlozakEvidSkolarinaGlava", null, null, null, constraint);
	}
}
