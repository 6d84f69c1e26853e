/*
 * Gives the stud UpisGodinePWrapper a second name in this package, adding only constructors that
 * forward to it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The upisGodineP wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.UpisGodinePWrapper}.
 */
public class UpisGodinePWrapper extends isvu.db.wrapper.stud.UpisGodinePWrapper {

	public UpisGodinePWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * The short constructors call the instance upisGodineP and pass no toolkit, connection or
	 * child wrapper.
	 */
	public UpisGodinePWrapper() {
		this("upisGodineP", null, null, null, null);
	}

	public UpisGodinePWrapper(RowWrapperExpandConstraint constraint) {
		this("upisGodineP", null, null, null, constraint);
	}
}
