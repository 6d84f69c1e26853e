/*
 * Same-named subclass of isvu.db.wrapper.stud.StudStudijVUWrapper that adds only constructors;
 * every field and the whole build sequence come from the superclass.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The study-of-student wrapper under the package of the screens that import it; its members
 * are those of {@link isvu.db.wrapper.stud.StudStudijVUWrapper}.
 */
public class StudStudijVUWrapper extends isvu.db.wrapper.stud.StudStudijVUWrapper {

	public StudStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Top-level variant named studStudijVU, with no child, toolkit or connection and only the
	 * given constraint.
	 */
	public StudStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studStudijVU", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint as well.
	 */
	public StudStudijVUWrapper() {
		this("studStudijVU", null, null, null, null);
	}
}
