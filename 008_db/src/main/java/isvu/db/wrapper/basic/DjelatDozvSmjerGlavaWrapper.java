/*
 * Gives the nasplan djelatDozvSmjerGlava wrapper a name in this package; every constructor only
 * forwards to the superclass and adds no fields or parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.nasplan.DjelatDozvSmjerGlavaWrapper} under the name the basic screens use.
 */
public class DjelatDozvSmjerGlavaWrapper extends isvu.db.wrapper.nasplan.DjelatDozvSmjerGlavaWrapper {

	public DjelatDozvSmjerGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public DjelatDozvSmjerGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Builds a wrapper with no child, toolkit or connection and keeps only the caller's
		// constraint.
		this("djelatDozvSmjerGlava", null, null, null, constraint);
	}

	public DjelatDozvSmjerGlavaWrapper() {
		this("djelatDozvSmjerGlava", null, null, null, null);
	}
}
