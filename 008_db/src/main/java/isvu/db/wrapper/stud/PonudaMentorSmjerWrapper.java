/*
 * Maps a ponudaMentorSmjer row: oznOsoba, akGodina, sifSmjer and sifVU. Up to three parents are
 * linked only where continueExpand allows: an OsobaUstWrapper, a SmjerWrapper and a same-package
 * DiplSmjerGlavaWrapper. Each is given this wrapper as its child, together with the shared
 * toolkit, connection and constraint. A static dbModel value is shared across all instances and
 * can be changed through setDbModel.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PonudaMentorSmjerTable;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ponudaMentorSmjer. Its parents osobaUst, smjer and diplSmjerGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PonudaMentorSmjerWrapper extends RowWrapper {

	public CharField oznOsoba;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public OsobaUstWrapper osobaUst;
	public SmjerWrapper smjer;
	public DiplSmjerGlavaWrapper diplSmjerGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PonudaMentorSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PonudaMentorSmjerTable());

		if (continueExpand("osobaUst", constraint)) {
			// The person parent uses the name osobaUst on fkPonudaMentorSmjerOsobaUst; that name
			// is the string continueExpand checks.
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkPonudaMentorSmjerOsobaUst");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPonudaMentorSmjerSmjer");
		}
		if (continueExpand("diplSmjerGlava", constraint)) {
			// Linked through fkPonudaMentorSmjerDiplSmjerGlava and built with the same constraint,
			// so its own further parents obey it too.
			diplSmjerGlava = new DiplSmjerGlavaWrapper("diplSmjerGlava", this, toolkit, connection, constraint);
			addParentWrapper(diplSmjerGlava, "fkPonudaMentorSmjerDiplSmjerGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level entry where the constraint picks which of the three parents exist.
	 */
	public PonudaMentorSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("ponudaMentorSmjer", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint to continueExpand for all three parents.
	 */
	public PonudaMentorSmjerWrapper() {
		this("ponudaMentorSmjer", null, null, null, null);
	}

	/**
	 * Overwrites the static model shared by every instance; the class has no getter for it.
	 */
	public static void setDbModel(String dbModel) {
		PonudaMentorSmjerWrapper.dbModel = dbModel;
	}
}
