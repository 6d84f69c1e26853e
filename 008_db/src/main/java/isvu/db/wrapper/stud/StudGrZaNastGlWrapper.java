/*
 * Maps one row of studGrZaNastGl, the row that StudGrupaZaNast2Wrapper can join as a parent, with
 * up to four optional parents and a computed akGodina2. When built as that parent, it receives the
 * child's toolkit, connection and constraint, and the same constraint then governs its own
 * parents. It also keeps a per-class dbModel that setDbModel changes.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudGrZaNastGlTable;
import isvu.db.wrapper.basic.OptKompIzvPredWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.VrNastVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table studGrZaNastGl. Its parents pred, orgJed, vrNastVU and optKompIzvPred are
 * built only where the expand constraint allows, so each may stay null.
 */
public class StudGrZaNastGlWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public IntegerField sifVU;
	public CharField oznVrNast;
	public CharField opisRbrSemestar;
	public SmallintField akGodina2;

	public PredWrapper pred;
	public OrgJedWrapper orgJed;
	public VrNastVUWrapper vrNastVU;
	public OptKompIzvPredWrapper optKompIzvPred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudGrZaNastGlWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudGrZaNastGlTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Added before setReferences so the computed field is handled like the others.
		addWrapperField(akGodina2);

		// Four independent expansions, each tied to its own foreign key, so any subset of the four
		// may end up built.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkStudGrZaNastGlPred");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudGrZaNastGlOrgJed");
		}
		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkStudGrZaNastGlVrNastVU");
		}
		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkStudGrZaNastGlOptKompIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudGrZaNastGlWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child wrapper, toolkit or connection.
		this("studGrZaNastGl", null, null, null, constraint);
	}

	/**
	 * akGodina2 becomes akGodina + 1 only when akGodina is not null; otherwise it keeps its
	 * previous value.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}

	/**
	 * Changes only StudGrZaNastGlWrapper.dbModel, which all its instances share, including any
	 * built before the call.
	 */
	public static void setDbModel(String dbModel) {
		StudGrZaNastGlWrapper.dbModel = dbModel;
	}
}
