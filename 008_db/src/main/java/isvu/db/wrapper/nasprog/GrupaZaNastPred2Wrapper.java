/*
 * Wraps one grupaZaNastPred2 row, a fourteen-column record of a teaching group for a subject's
 * component, and can attach two parents, optKompIzvPred and grupaZaNastPredGlava. The first comes
 * from the basic package and the second from this one. Construction order is toolkit and
 * connection, child link, table, parents, then QBE manager, references and default ordering. Three
 * constructors lead to the same full one, differing only in name defaults and in whether a
 * constraint is given.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.GrupaZaNastPred2Table;
import isvu.db.wrapper.basic.OptKompIzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table grupaZaNastPred2. Its parents optKompIzvPred and grupaZaNastPredGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class GrupaZaNastPred2Wrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznGrupa;
	public CharField kapacitetGrupe;
	public CharField oznGrupaNad;
	public CharField oznJezik;
	public CharField oznVrNastNad;
	public SmallintField brojIzvodjaca;
	public CharField ukPostoObavNast;

	public OptKompIzvPredWrapper optKompIzvPred;
	public GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava;

	public GrupaZaNastPred2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GrupaZaNastPred2Table());

		// Each parent is checked under its own name, so any combination of the two can be
		// attached. Both receive this wrapper as their child.
		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkGrupaZaNastPred2OptKompIzvPred");
		}
		if (continueExpand("grupaZaNastPredGlava", constraint)) {
			grupaZaNastPredGlava = new GrupaZaNastPredGlavaWrapper("grupaZaNastPredGlava", this, toolkit, connection, constraint);
			addParentWrapper(grupaZaNastPredGlava, "fkGrupaZaNastPred2GrupaZaNastPredGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Default name with null child, toolkit and connection. The given constraint reaches both
	 * parents.
	 */
	public GrupaZaNastPred2Wrapper(RowWrapperExpandConstraint constraint) {
		this("grupaZaNastPred2", null, null, null, constraint);
	}

	/**
	 * Same default name with a null constraint, so continueExpand's handling of null decides which
	 * parents exist.
	 */
	public GrupaZaNastPred2Wrapper() {
		this("grupaZaNastPred2", null, null, null, null);
	}
}
