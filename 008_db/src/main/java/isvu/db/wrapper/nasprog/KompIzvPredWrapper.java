/*
 * Gives the basic kompIzvPred wrapper a type in this package, plus a constraint-only constructor.
 * That constructor uses the name kompIzvPred, with no child, toolkit or connection.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * Row wrapper for table kompIzvPred under the package of the wrappers here: a
 * {@link isvu.db.wrapper.basic.KompIzvPredWrapper} (the frames treat it as one).
 */
public class KompIzvPredWrapper extends isvu.db.wrapper.basic.KompIzvPredWrapper {

	public KompIzvPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public KompIzvPredWrapper(RowWrapperExpandConstraint constraint) {
		this("kompIzvPred", null, null, null, constraint);
	}
}
