/*
 * Adds nothing to the nasprog wrapper. The full constructor forwards all five arguments unchanged,
 * and the two shorter constructors supply the name pocIzvPredAGGlava with null child, toolkit and
 * connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.nasprog.PocIzvPredAGGlavaWrapper} under the name the basic screens use.
 */
public class PocIzvPredAGGlavaWrapper extends isvu.db.wrapper.nasprog.PocIzvPredAGGlavaWrapper {

	public PocIzvPredAGGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public PocIzvPredAGGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("pocIzvPredAGGlava", null, null, null, constraint);
	}

	public PocIzvPredAGGlavaWrapper() {
		this("pocIzvPredAGGlava", null, null, null, null);
	}
}
