/*
 * Extends the basic rezultatDM wrapper with two computed fields and then sets references.
 * akGodina2 is filled in code from akGodina. datUpisVU comes from a subquery that finds the studVU
 * enrolment date for the student whose studStudijVU razred columns match this row.
 * RezultatDMsmjerWrapper uses this class as its rezultatDM parent.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link isvu.db.wrapper.basic.RezultatDMWrapper} with the following academic year (akGodina2), not read
 * from the table, and the date of enrolment at the institution (datUpisVU).
 */
public class RezultatDMWrapper extends isvu.db.wrapper.basic.RezultatDMWrapper {

	public SmallintField akGodina2;
	public DateField datUpisVU;

	public RezultatDMWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The superclass builds the table, fields and parents first. The two extra fields are then
		// added on top.
		super(name, childWrapper, toolkit, connection, constraint);
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);
		// the date of enrolment at the institution of the student enrolled from this row of the
		// ranking, as in RezultatRazredWrapper
		datUpisVU = new DateField(this, "datUpisVU", "", "", "dd.MM.yyyy", true);
		// The subquery matches five columns of this row (sifVU, rbrPrijava, akGodina, sifSmjer,
		// rbrRok) against the studStudijVU razred columns, and joins studVU on JMBAG and sifVU.
		// DISTINCT merges equal dates found through several matches.
		datUpisVU.setSqlExpressionSubquery("(SELECT DISTINCT studVU.datUpis  FROM studVU, studStudijVU  WHERE studVU.JMBAG = studStudijVU.JMBAG AND studVU.sifVU = studStudijVU.sifVU AND studStudijVU.sifVU = --table--.sifVU AND studStudijVU.rbrPrijavaRazred = --table--.rbrPrijava AND studStudijVU.akGodinaRazred = --table--.akGodina AND studStudijVU.sifSmjerRazred = --table--.sifSmjer AND studStudijVU.rbrRokRazred = --table--.rbrRok)");
		addWrapperField(datUpisVU);
		// Called after both extra fields are added, since references are to be set only once all
		// fields exist.
		setReferences();
	}

	public RezultatDMWrapper() {
		this("rezultatDM", null, null, null, null);
	}

	/**
	 * Top-level form with no child, toolkit or connection. The no-argument form passes a null
	 * constraint instead.
	 */
	public RezultatDMWrapper(RowWrapperExpandConstraint constraint) {
		this("rezultatDM", null, null, null, constraint);
	}

	/**
	 * Fills the superclass's unbound fields first, then this class's own field.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		super.fillUnboundWrapperFields();
		// For example, akGodina 7 gives akGodina2 8. A null akGodina leaves akGodina2 unchanged.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
