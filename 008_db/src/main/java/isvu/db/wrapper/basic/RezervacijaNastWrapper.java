/*
 * Maps rezervacijaNast onto a RowWrapper with nine scalar fields and two optional parents,
 * grupaZaNastPred and rezervacija. Each parent is tested with continueExpand under its own name
 * and linked under its own fkRezervacijaNast key, so either, both or neither may be present. After
 * that, the QBEManager, references and default ordering are set up over the wrapper as built.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezervacijaNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaNast. Its parents grupaZaNastPred and rezervacija are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RezervacijaNastWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public SmallintField akGodina;
	public CharField oznGrupa;
	public CharField oznVrNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;

	public GrupaZaNastPredWrapper grupaZaNastPred;
	public RezervacijaWrapper rezervacija;

	public RezervacijaNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaNastTable());

		// Checked independently of the rezervacija block below. A constraint allowing only
		// rezervacija leaves grupaZaNastPred null.
		if (continueExpand("grupaZaNastPred", constraint)) {
			grupaZaNastPred = new GrupaZaNastPredWrapper("grupaZaNastPred", this, toolkit, connection, constraint);
			addParentWrapper(grupaZaNastPred, "fkRezervacijaNastGrupaZaNastPred");
		}
		if (continueExpand("rezervacija", constraint)) {
			// The constraint passed here reaches RezervacijaWrapper, whose own constructor checks
			// it again for its four parents. One constraint therefore shapes a tree two levels
			// deep from this wrapper.
			rezervacija = new RezervacijaWrapper("rezervacija", this, toolkit, connection, constraint);
			addParentWrapper(rezervacija, "fkRezervacijaNastRezervacija");
		}
		// Comes after both optional parents so the QBE and reference setup see the final parent
		// set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaNastWrapper() {
		// Top-level form with no child, toolkit, connection or constraint.
		this("rezervacijaNast", null, null, null, null);
	}
}
