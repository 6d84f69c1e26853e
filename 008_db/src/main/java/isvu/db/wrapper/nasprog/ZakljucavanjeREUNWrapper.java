/*
 * Adds two fields to the basic ZakljucavanjeREUNWrapper: akGodina2, filled from akGodina, and
 * opisRbrSemestar, which is not filled here. Both are added after the superclass constructor
 * finishes, so setReferences is called again to cover them.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link isvu.db.wrapper.basic.ZakljucavanjeREUNWrapper} with the following academic year
 * (akGodina2) and a description of the semester (opisRbrSemestar), not read from the table.
 */
public class ZakljucavanjeREUNWrapper extends isvu.db.wrapper.basic.ZakljucavanjeREUNWrapper {

	public SmallintField akGodina2;
	public CharField opisRbrSemestar;

	public ZakljucavanjeREUNWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);
		// Built with different flags from akGodina2; nothing in this class assigns its value.
		opisRbrSemestar = new CharField(this, "opisRbrSemestar", "", "", 255, 0, true, false);
		addWrapperField(opisRbrSemestar);
		setReferences();
	}

	public ZakljucavanjeREUNWrapper() {
		this("zakljucavanjeREUN", null, null, null, null);
	}

	public ZakljucavanjeREUNWrapper(RowWrapperExpandConstraint constraint) {
		this("zakljucavanjeREUN", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// The superclass fill runs first, so its fields are set before akGodina2 is derived, with
		// akGodina N giving N + 1.
		super.fillUnboundWrapperFields();
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
