/*
 * Maps one rasporedStudGrupa2 row onto typed fields, and onto up to three parents: studVU,
 * rasporedStudGrupaGlava and grupaZaNastPred. Each parent is built only when the expand constraint
 * allows, and is registered under its foreign key name. RasporedStudGrupaGlavaWrapper is the class
 * in this same package, so when it is built it brings its computed akGodina2 and its own lookups.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.RasporedStudGrupa2Table;
import isvu.db.wrapper.basic.GrupaZaNastPredWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rasporedStudGrupa2. Its parents studVU, rasporedStudGrupaGlava and
 * grupaZaNastPred are built only where the expand constraint allows, so each may stay null.
 */
public class RasporedStudGrupa2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznGrupa;
	public CharField oznVrNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;

	public StudVUWrapper studVU;
	public RasporedStudGrupaGlavaWrapper rasporedStudGrupaGlava;
	public GrupaZaNastPredWrapper grupaZaNastPred;

	/**
	 * The steps keep the usual order: toolkit and connection, child link, table, permitted
	 * parents, then QBE manager, references and default order.
	 */
	public RasporedStudGrupa2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RasporedStudGrupa2Table());

		// Each parent receives this wrapper as its child and the same constraint, so it can expand
		// further. A parent the constraint refuses stays null.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRasporedStudGrupa2StudVU");
		}
		// This parent carries a computed field, akGodina2, besides its table columns.
		if (continueExpand("rasporedStudGrupaGlava", constraint)) {
			rasporedStudGrupaGlava = new RasporedStudGrupaGlavaWrapper("rasporedStudGrupaGlava", this, toolkit, connection, constraint);
			addParentWrapper(rasporedStudGrupaGlava, "fkRasporedStudGrupa2RasporedStudGrupaGlava");
		}
		if (continueExpand("grupaZaNastPred", constraint)) {
			grupaZaNastPred = new GrupaZaNastPredWrapper("grupaZaNastPred", this, toolkit, connection, constraint);
			addParentWrapper(grupaZaNastPred, "fkRasporedStudGrupa2GrupaZaNastPred");
		}

		// This runs after all parents are registered and must stay below any new parent.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public RasporedStudGrupa2Wrapper(RowWrapperExpandConstraint constraint) {
		this("rasporedStudGrupa2", null, null, null, constraint);
	}
}
