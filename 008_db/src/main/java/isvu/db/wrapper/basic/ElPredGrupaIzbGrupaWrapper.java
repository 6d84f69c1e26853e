/*
 * Maps an elPredGrupaIzbGrupa row to six typed column fields and, where the constraint allows, to
 * the izbGrupaAkGodina and predGrupaIzbGrupa parents, each joined by its own foreign key. Setup
 * follows the same fixed order as the other row wrappers here: binding, child, table, parents,
 * then the query-by-example manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ElPredGrupaIzbGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table elPredGrupaIzbGrupa. Its parents izbGrupaAkGodina and predGrupaIzbGrupa
 * are built only where the expand constraint allows, so each may stay null.
 */
public class ElPredGrupaIzbGrupaWrapper extends RowWrapper {

	public IntegerField sifIzbGrupa;
	public SmallintField akGodina;
	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public SmallintField pocRbrElUstNast;
	public SmallintField rbr;

	public IzbGrupaAkGodinaWrapper izbGrupaAkGodina;
	public PredGrupaIzbGrupaWrapper predGrupaIzbGrupa;

	public ElPredGrupaIzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ElPredGrupaIzbGrupaTable());

		if (continueExpand("izbGrupaAkGodina", constraint)) {
			// The parent gets this wrapper as its child and the same constraint object, so the
			// same rules decide expansion at every level above this row.
			izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper("izbGrupaAkGodina", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaAkGodina, "fkElPredGrupaIzbGrupaIzbGrupaAkGodina");
		}
		if (continueExpand("predGrupaIzbGrupa", constraint)) {
			predGrupaIzbGrupa = new PredGrupaIzbGrupaWrapper("predGrupaIzbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(predGrupaIzbGrupa, "fkElPredGrupaIzbGrupaPredGrupaIzbGrupa");
		}

		// Must stay after the parent checks; moving it earlier would create the manager before any
		// parent is registered.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ElPredGrupaIzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("elPredGrupaIzbGrupa", null, null, null, constraint);
	}

	public ElPredGrupaIzbGrupaWrapper() {
		this("elPredGrupaIzbGrupa", null, null, null, null);
	}
}
