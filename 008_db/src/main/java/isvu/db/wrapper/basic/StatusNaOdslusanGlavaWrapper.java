/*
 * Subclass of the ispit-package statusNaOdslusanGlava wrapper that adds an rbr field. All table,
 * parent and QBE setup happens in the superclass constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;

/**
 * The statusNaOdslusanGlava wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.ispit.StatusNaOdslusanGlavaWrapper} and the column rbr that these
 * screens show.
 */
public class StatusNaOdslusanGlavaWrapper extends isvu.db.wrapper.ispit.StatusNaOdslusanGlavaWrapper {

	public SmallintField rbr;

	/**
	 * Passes every argument straight to the superclass, which does all the construction.
	 */
	public StatusNaOdslusanGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Root instance under the name statusNaOdslusanGlava.
	 */
	public StatusNaOdslusanGlavaWrapper() {
		this("statusNaOdslusanGlava", null, null, null, null);
	}
}
