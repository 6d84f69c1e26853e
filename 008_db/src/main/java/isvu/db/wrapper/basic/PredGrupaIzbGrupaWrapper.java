/*
 * Wraps a row of predGrupaIzbGrupa and may attach one parent wrapper, pocIzvPredAkGod, through the
 * foreign key fkPredGrupaIzbGrupaPocIzvPredAkGod. The constructor binds toolkit, connection, child
 * and table first, then decides on the parent. Only after that does it run the query-by-example,
 * reference and ordering setup, so those calls see the parent already attached when it was built.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredGrupaIzbGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table predGrupaIzbGrupa. Its parents pocIzvPredAkGod are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PredGrupaIzbGrupaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField akGodina;
	public SmallintField rbr;
	public SmallintField pocRbrElUstNast;
	public CharField upisanBrojStud;
	public SmallintField maxBrojStud;
	public SmallintField brojElPredGrupaIzbGrupa;
	public SmallintField brojPonudaIzbGrupa;
	public CharField nedodijeljenoIzbGrupa;

	/**
	 * Stays null when the constraint stops expansion at the name pocIzvPredAkGod.
	 */
	public PocIzvPredAkGodWrapper pocIzvPredAkGod;

	public PredGrupaIzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredGrupaIzbGrupaTable());

		// The parent is built with this wrapper as its child and the same constraint, so that
		// constraint keeps deciding expansion further up the tree.
		if (continueExpand("pocIzvPredAkGod", constraint)) {
			pocIzvPredAkGod = new PocIzvPredAkGodWrapper("pocIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(pocIzvPredAkGod, "fkPredGrupaIzbGrupaPocIzvPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredGrupaIzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		// The only shortcut takes a constraint and leaves child, toolkit and connection null.
		this("predGrupaIzbGrupa", null, null, null, constraint);
	}
}
