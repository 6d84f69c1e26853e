/*
 * Adds to the basic elective-group wrapper only its own type and a constraint-only constructor.
 * That constructor uses the name izbGrupaPred, with no child, toolkit or connection.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.basic.IzbGrupaPredWrapper} for the elective groups of a course with
 * their limits (maxBrojStud, opterecenje, trajeElUstNast); the screens use it in its place.
 */
public class IzbGrupaPredOptWrapper extends isvu.db.wrapper.basic.IzbGrupaPredWrapper {

	public IzbGrupaPredOptWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public IzbGrupaPredOptWrapper(RowWrapperExpandConstraint constraint) {
		this("izbGrupaPred", null, null, null, constraint);
	}
}
