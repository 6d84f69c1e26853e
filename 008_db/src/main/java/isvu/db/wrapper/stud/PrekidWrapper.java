/*
 * Wraps a row of prekid and adds four fields that the table itself does not supply. akGodina2 is
 * filled in Java by fillUnboundWrapperFields. nazSmjer, zadnjaAkGodina and zadnjaNastGodina take
 * their values from SQL expressions run against the student's data. The constructor adds these
 * fields first, then the studStudijVU and razlogPrekid parents as the expand constraint allows,
 * and it sets the QBE manager, references and default order last.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrekidTable;
import isvu.db.wrapper.basic.RazlogPrekidWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table prekid. Its parents studStudijVU and razlogPrekid are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PrekidWrapper extends RowWrapper {

	public CharField oznMiruje;
	public IntegerField sifRazlogPrekid;
	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public CharField brojRjesenje;
	public DateField datRjesenje;
	public DateField datumKraj;
	public DateField datumPoc;
	public CharField komentar;
	public CharField genBrojRjesenje;
	public CharField nazSmjer;
	public SmallintField zadnjaAkGodina;
	public SmallintField zadnjaNastGodina;
	public SmallintField akGodina2;

	public StudStudijVUWrapper studStudijVU;
	public RazlogPrekidWrapper razlogPrekid;

	public PrekidWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrekidTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		// Reckoned as StudStudijVUWrapper reckons them: the study element of the student's last
		// enrolment in the study, and the academic and teaching year of the last enrolment up to the
		// year of the break.
		nazSmjer = new CharField(this, "nazSmjer", "", "", 150, 0, true, true);
		// Calls getSmjerOnParalelStudij with this row's sifVU, JMBAG and paralelniStudij; each
		// --table-- column is a column of this prekid row.
		nazSmjer.setSqlExpressionProcedure("getSmjerOnParalelStudij(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
		addWrapperField(nazSmjer);
		zadnjaAkGodina = new SmallintField(this, "zadnjaAkGodina", "", "", "###0", 4, false, true);
		// Takes the latest enrolment year of the same student, institution and parallel study at
		// or before the year of the break. For example, enrolments in years Y-2, Y-1 and Y+1 with
		// a break in Y give Y-1, and with no enrolment at or before Y the MAX is null.
		zadnjaAkGodina.setSqlExpressionSubquery("(SELECT MAX(akGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij AND upisGodine.akGodina <= --table--.akGodina)");
		addWrapperField(zadnjaAkGodina);
		zadnjaNastGodina = new SmallintField(this, "zadnjaNastGodina", "", "", "#0", 2, false, true);
		// Uses the same filter, but the highest teaching year is taken over all those enrolments
		// on its own, not read from the enrolment that gave zadnjaAkGodina.
		zadnjaNastGodina.setSqlExpressionSubquery("(SELECT MAX(nastGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij AND upisGodine.akGodina <= --table--.akGodina)");
		addWrapperField(zadnjaNastGodina);

		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkPrekidStudStudijVU");
		}
		if (continueExpand("razlogPrekid", constraint)) {
			razlogPrekid = new RazlogPrekidWrapper("razlogPrekid", this, toolkit, connection, constraint);
			addParentWrapper(razlogPrekid, "fkPrekidRazlogPrekid");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PrekidWrapper(RowWrapperExpandConstraint constraint) {
		this("prekid", null, null, null, constraint);
	}

	/**
	 * Runs no query: akGodina2 becomes akGodina plus one, so 100 gives 101, and it is left as it
	 * was when akGodina is null.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
