/*
 * Subclasses the stud package's UpPredStudWrapper, passes every constructor argument through
 * unchanged and adds one smallint field, sifSmjer.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;

/**
 * The upPredStud wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.UpPredStudWrapper} and the column sifSmjer that these
 * screens show.
 */
public class UpPredStudWrapper extends isvu.db.wrapper.stud.UpPredStudWrapper {

	/**
	 * sifSmjer is not assigned in this class, so any value it gets comes from outside it.
	 */
	public SmallintField sifSmjer;

	public UpPredStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public UpPredStudWrapper() {
		// Standalone form: name upPredStud, with everything else null.
		this("upPredStud", null, null, null, null);
	}
}
