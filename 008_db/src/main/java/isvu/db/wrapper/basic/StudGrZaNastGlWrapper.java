/*
 * Only constructors live here. All building of fields, table and parents happens in the
 * superclass, which receives every argument unchanged.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The studGrZaNastGl wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.StudGrZaNastGlWrapper}.
 */
public class StudGrZaNastGlWrapper extends isvu.db.wrapper.stud.StudGrZaNastGlWrapper {

	/**
	 * Adds no state and no parents, so this class behaves exactly like its superclass.
	 */
	public StudGrZaNastGlWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Both short forms pass through the constructor above with studGrZaNastGl as the wrapper name
	 * and no toolkit, connection or child.
	 */
	public StudGrZaNastGlWrapper() {
		this("studGrZaNastGl", null, null, null, null);
	}

	public StudGrZaNastGlWrapper(RowWrapperExpandConstraint constraint) {
		this("studGrZaNastGl", null, null, null, constraint);
	}
}
