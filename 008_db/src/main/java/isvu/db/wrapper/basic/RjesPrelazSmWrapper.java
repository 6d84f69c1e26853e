/*
 * Places the rjesPrelazSm wrapper from the stud package here, adding only constructors that
 * forward to it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * The rjesPrelazSm wrapper under the package of the screens that use it; its members are
 * those of {@link isvu.db.wrapper.stud.RjesPrelazSmWrapper}.
 */
public class RjesPrelazSmWrapper extends isvu.db.wrapper.stud.RjesPrelazSmWrapper {

	/**
	 * Passes every argument unchanged to the stud superclass constructor.
	 */
	public RjesPrelazSmWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Resolves through the five-argument constructor above, so the name "rjesPrelazSm" and the
	 * nulls reach the superclass.
	 */
	public RjesPrelazSmWrapper() {
		this("rjesPrelazSm", null, null, null, null);
	}

	public RjesPrelazSmWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesPrelazSm", null, null, null, constraint);
	}
}
