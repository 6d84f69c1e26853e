/*
 * Wraps a deltaIPISVU row as typed fields and adds akGodina2, which is computed rather than read.
 * The main constructor binds the table and adds akGodina2. It then expands the orgJed and studVU
 * parents where continueExpand permits, each linked by its foreign key name. After that it sets
 * the QBE manager, references and default order. The two shorter constructors differ only in
 * whether a constraint is passed. fillUnboundWrapperFields then sets akGodina2 from akGodina.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.stud.DeltaIPISVUTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table deltaIPISVU. Its parents orgJed, studVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DeltaIPISVUWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifDelta;
	public IntegerField sifTran;
	public SmallintField akGodina;
	public IntegerField sifOrgJed;
	public TimestampField vrijemeDelta;
	public CharField vrstaProm;
	public CharField operType;
	public CharField noviJMBAG;
	public CharField imeStud;
	public CharField prezStud;
	public CharField JMBG;
	public CharField pozivNaBroj;
	public DecimalField iznos;
	public DateField datumDospijece;
	public SmallintField nastGodina;
	public CharField opisTemeljFin;
	public CharField nazCentarVU;
	public CharField opisIndUpis;
	public CharField nazSmjer;
	public CharField nacinIzvedbe;
	public CharField nazRazStudij;
	public CharField opis;
	public TimestampField tStamp;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public StudVUWrapper studVU;

	public DeltaIPISVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DeltaIPISVUTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Added ahead of the parents and setReferences, so it is in place before references and
		// the default order are set.
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDeltaIPISVUOrgJed");
		}
		// studVU is built only if the constraint allows it; otherwise the field stays null. The
		// wrapper passes itself as child and the same constraint, and links the parent through
		// fkDeltaIPISVUStudVU.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkDeltaIPISVUStudVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint to continueExpand for both parents, along with a null child,
	 * toolkit and connection.
	 */
	public DeltaIPISVUWrapper() {
		this("deltaIPISVU", null, null, null, null);
	}

	/**
	 * Same as the no-argument form, but the caller's constraint decides which parents are
	 * expanded.
	 */
	public DeltaIPISVUWrapper(RowWrapperExpandConstraint constraint) {
		this("deltaIPISVU", null, null, null, constraint);
	}

	/**
	 * Computes akGodina2 as akGodina + 1; for example, akGodina 2021 gives 2022. If akGodina is
	 * null, akGodina2 is not touched and keeps its previous value.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
