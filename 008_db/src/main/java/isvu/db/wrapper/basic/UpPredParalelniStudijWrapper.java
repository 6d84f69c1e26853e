/*
 * Both constructors end in the stud superclass constructor with the same five arguments, and the
 * no-argument form fixes the name upPredParalelniStudij and leaves the rest null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The upPredParalelniStudij wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.UpPredParalelniStudijWrapper}.
 */
public class UpPredParalelniStudijWrapper extends isvu.db.wrapper.stud.UpPredParalelniStudijWrapper {

	public UpPredParalelniStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// All setup is left to the superclass constructor; this class declares no fields and adds
		// no steps.
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public UpPredParalelniStudijWrapper() {
		// Goes through the constructor above, so the stud superclass receives the name with four
		// nulls.
		this("upPredParalelniStudij", null, null, null, null);
	}
}
