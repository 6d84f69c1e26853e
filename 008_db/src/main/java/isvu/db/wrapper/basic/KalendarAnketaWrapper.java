/*
 * Extends the anketa KalendarAnketaWrapper and adds one parent, rbrElUstNastV, joined through
 * fkKalendarAnketaRbrElUstNastV when the constraint allows. All other setup is done by the
 * superclass constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.anketa.KalendarAnketaWrapper} with the semester (rbrElUstNastV) joined as a parent, for the basic screens that show its name.
 */
public class KalendarAnketaWrapper extends isvu.db.wrapper.anketa.KalendarAnketaWrapper {

	public RbrElUstNastWrapper rbrElUstNastV;

	public KalendarAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// This runs only after the superclass constructor has returned, so the parent is attached
		// after everything the superclass sets up, not before the QBE manager as in the plain
		// wrappers here.
		if (continueExpand("rbrElUstNastV", constraint)) {
			rbrElUstNastV = new RbrElUstNastWrapper("rbrElUstNastV", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastV, "fkKalendarAnketaRbrElUstNastV");
		}
	}

	public KalendarAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("kalendarAnketa", null, null, null, constraint);
	}

	public KalendarAnketaWrapper() {
		this("kalendarAnketa", null, null, null, null);
	}
}
