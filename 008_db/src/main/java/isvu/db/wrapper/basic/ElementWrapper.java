/*
 * Exposes the anketa element wrapper in this package with unchanged behaviour: both constructors
 * only forward their arguments to the superclass.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The survey element wrapper under the package of the screens that import it; its members are
 * those of {@link isvu.db.wrapper.anketa.ElementWrapper}.
 */
public class ElementWrapper extends isvu.db.wrapper.anketa.ElementWrapper {

	public ElementWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public ElementWrapper(RowWrapperExpandConstraint constraint) {
		// Fixes the name element and passes null child, toolkit and connection, keeping only the
		// caller's constraint.
		this("element", null, null, null, constraint);
	}
}
