/*
 * Subclass of the ispit-package statusNaOdslusanStavke wrapper with no members of its own. Both
 * constructors end in the superclass constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The statusNaOdslusanStavke wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.ispit.StatusNaOdslusanStavkeWrapper}.
 */
public class StatusNaOdslusanStavkeWrapper extends isvu.db.wrapper.ispit.StatusNaOdslusanStavkeWrapper {

	/**
	 * Hands all five arguments to the superclass unchanged.
	 */
	public StatusNaOdslusanStavkeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Root instance named statusNaOdslusanStavke, with null child, toolkit, connection and
	 * constraint.
	 */
	public StatusNaOdslusanStavkeWrapper() {
		this("statusNaOdslusanStavke", null, null, null, null);
	}
}
