/*
 * Extends the nasplan djelatDozvSmjer wrapper with two parent wrappers, smjer and osobaUst, each
 * built and linked by its own foreign key only when the constraint allows its name. The superclass
 * constructor runs first in full, so these two parents are attached after whatever it sets up.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.nasplan.DjelatDozvSmjerWrapper} with the study programme (smjer) and the person at the institution (osobaUst) joined as parents, for the basic screens that show them.
 */
public class DjelatDozvSmjerWrapper extends isvu.db.wrapper.nasplan.DjelatDozvSmjerWrapper {

	public SmjerWrapper smjer;
	public OsobaUstWrapper osobaUst;

	public DjelatDozvSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// Each parent is checked by name on its own, so a constraint may allow smjer and still
		// leave osobaUst null.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDjelatDozvSmjerSmjer");
		}
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkDjelatDozvSmjerOsobaUst");
		}
	}

	public DjelatDozvSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("djelatDozvSmjer", null, null, null, constraint);
	}

	public DjelatDozvSmjerWrapper() {
		this("djelatDozvSmjer", null, null, null, null);
	}
}
