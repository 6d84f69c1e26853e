/*
 * Re-exposes the stud package's tuition wrapper in this package; both constructors only forward to
 * the inherited one, so all field setup and parent expansion happen there.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The tuition record wrapper under the package of the wrappers that join it; its members are
 * those of {@link isvu.db.wrapper.stud.EvidSkolarinaWrapper}.
 */
public class EvidSkolarinaWrapper extends isvu.db.wrapper.stud.EvidSkolarinaWrapper {

	public EvidSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Builds a root wrapper with no child, toolkit, connection or constraint.
	 */
	public EvidSkolarinaWrapper() {
		this("evidSkolarina", null, null, null, null);
	}
}
