/*
 * Reuses NapomenaTjedanNastavaMLWrapper unchanged under another wrapper name, forwarding every
 * constructor argument to it as given.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link NapomenaTjedanNastavaMLWrapper} under the name the basic week-of-teaching form uses.
 */
public class TjedanNastava2MLWrapper extends NapomenaTjedanNastavaMLWrapper {

	public TjedanNastava2MLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	/**
	 * Standalone use under the name tjedanNastava2ML, with no child, toolkit, connection or
	 * constraint.
	 */
	public TjedanNastava2MLWrapper() {
		this("tjedanNastava2ML", null, null, null, null);
	}
}
