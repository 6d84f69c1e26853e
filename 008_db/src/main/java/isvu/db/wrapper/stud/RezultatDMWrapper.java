package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link isvu.db.wrapper.basic.RezultatDMWrapper} with the following academic year (akGodina2), not read
 * from the table.
 */
public class RezultatDMWrapper extends isvu.db.wrapper.basic.RezultatDMWrapper {

	public SmallintField akGodina2;

	public RezultatDMWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);
		setReferences();
	}

	public RezultatDMWrapper() {
		this("rezultatDM", null, null, null, null);
	}

	public RezultatDMWrapper(RowWrapperExpandConstraint constraint) {
		this("rezultatDM", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		super.fillUnboundWrapperFields();
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
