package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzbGrupaPredOptTable;

import java.sql.Connection;

/**
 * Row wrapper for table izbGrupaPredOpt. Its parents izvPred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzbGrupaPredOptWrapper extends RowWrapper {

	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public SmallintField akGodina;
	public IntegerField sifIzbGrupa;
	public SmallintField rbrIspis;
	public SmallintField maxBrojStud;
	public CharField izbGrupaAkGodina;
	public CharField napomenaUpisStudomat;
	public CharField opterecenje;
	public SmallintField trajeElUstNast;

	public IzvPredWrapper izvPred;

	public IzbGrupaPredOptWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbGrupaPredOptTable());

		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkIzbGrupaPredOptIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzbGrupaPredOptWrapper(RowWrapperExpandConstraint constraint) {
		this("izbGrupaPredOpt", null, null, null, constraint);
	}
}
