/*
 * Extends the nasplan DjelatDozvMentorWrapper, adding two parents, mentorOsobaUst and osobaUst, on
 * top of whatever the superclass builds. Both parents are OsobaUstWrapper instances. They are told
 * apart only by their wrapper names and foreign keys.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.nasplan.DjelatDozvMentorWrapper} with the mentor (mentorOsobaUst) and the person allowed to act for him (osobaUst) joined as parents, for the basic screens that show them.
 */
public class DjelatDozvMentorWrapper extends isvu.db.wrapper.nasplan.DjelatDozvMentorWrapper {

	public OsobaUstWrapper mentorOsobaUst;
	public OsobaUstWrapper osobaUst;

	public DjelatDozvMentorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The superclass constructor runs to completion first, so anything it does during
		// construction happens before these two parents exist.
		super(name, childWrapper, toolkit, connection, constraint);
		if (continueExpand("mentorOsobaUst", constraint)) {
			// The wrapper name must match the one passed to continueExpand, since the same
			// OsobaUst table is joined twice and only the name and key tell the two apart.
			mentorOsobaUst = new OsobaUstWrapper("mentorOsobaUst", this, toolkit, connection, constraint);
			addParentWrapper(mentorOsobaUst, "fkDjelatDozvMentorMentorOsobaUst");
		}
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkDjelatDozvMentorOsobaUst");
		}
	}

	public DjelatDozvMentorWrapper(RowWrapperExpandConstraint constraint) {
		// Delegates with the name djelatDozvMentor and no child, toolkit or connection.
		this("djelatDozvMentor", null, null, null, constraint);
	}

	public DjelatDozvMentorWrapper() {
		// With a null constraint, continueExpand and the superclass decide what gets expanded.
		this("djelatDozvMentor", null, null, null, null);
	}
}
