/*
 * Subclass that hands every constructor argument unchanged to the stud package's wrapper of the
 * same name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The zaRasporedStudGrupa wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.ZaRasporedStudGrupaWrapper}.
 */
public class ZaRasporedStudGrupaWrapper extends isvu.db.wrapper.stud.ZaRasporedStudGrupaWrapper {

	/**
	 * Does nothing beyond the superclass call.
	 */
	public ZaRasporedStudGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Top-level instance named zaRasporedStudGrupa with a null constraint.
	 */
	public ZaRasporedStudGrupaWrapper() {
		this("zaRasporedStudGrupa", null, null, null, null);
	}
}
