/*
 * Both constructors end in the stud superclass constructor with the arguments unchanged; the
 * no-argument form supplies the name upPredStudGlava and nulls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The upPredStudGlava wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.UpPredStudGlavaWrapper}.
 */
public class UpPredStudGlavaWrapper extends isvu.db.wrapper.stud.UpPredStudGlavaWrapper {

	public UpPredStudGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Nothing is done after super, so this wrapper is set up exactly as its superclass sets it
		// up.
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public UpPredStudGlavaWrapper() {
		// Standalone form: name upPredStudGlava with a null child, toolkit, connection and
		// constraint.
		this("upPredStudGlava", null, null, null, null);
	}
}
