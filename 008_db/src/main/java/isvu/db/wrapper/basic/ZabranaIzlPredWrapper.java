/*
 * Subclass that hands every constructor argument unchanged to the ispit package's wrapper of the
 * same name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The zabranaIzlPred wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.ispit.ZabranaIzlPredWrapper}.
 */
public class ZabranaIzlPredWrapper extends isvu.db.wrapper.ispit.ZabranaIzlPredWrapper {

	/**
	 * Does nothing beyond the superclass call.
	 */
	public ZabranaIzlPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Top-level instance named zabranaIzlPred with a null constraint.
	 */
	public ZabranaIzlPredWrapper() {
		this("zabranaIzlPred", null, null, null, null);
	}
}
