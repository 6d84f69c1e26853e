/*
 * Maps rows of izbGrupaPred and adds two extra fields, one of them computed by a subquery, before
 * joining up to two parents, izbGrupaAkGodina and izvPred (the latter from the nasprog package).
 * The order is table, extra fields, parents, then query-by-example, references and default
 * ordering, so the extra fields are registered before the parents are attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzbGrupaPredTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izbGrupaPred. Its parents izbGrupaAkGodina and izvPred are built only
 * where the expand constraint allows, so each may stay null.
 */
public class IzbGrupaPredWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public IntegerField sifIzbGrupa;
	public SmallintField rbrIspis;
	public SmallintField rbrIzvedba;
	public CharField napomenaUpisStudomat;
	public SmallintField maxBrojStud;
	public CharField opterecenje;
	public SmallintField trajeElUstNast;

	public IzbGrupaAkGodinaWrapper izbGrupaAkGodina;
	public IzvPredWrapper izvPred;

	public IzbGrupaPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbGrupaPredTable());

		// Filled on the elective group's form from the course's performance when it is entered.
		opterecenje = new CharField(this, "opterecenje", "", "", 40, 0, true, true);
		addWrapperField(opterecenje);
		// Declared by hand and registered with addWrapperField, unlike the columns of the table.
		trajeElUstNast = new SmallintField(this, "trajeElUstNast", "", "", "#0", 2, false, true);
		// Counts the kompIzvPred rows whose sifPred and rbrIzvedba equal those of the outer
		// izbGrupaPred row. A performance with three such rows yields 3; one with none yields 0,
		// since COUNT(*) over no rows is 0.
		trajeElUstNast.setSqlExpressionSubquery("(SELECT COUNT(*) FROM kompIzvPred WHERE kompIzvPred.sifPred = --table--.sifPred"
				+ " AND kompIzvPred.rbrIzvedba = --table--.rbrIzvedba)");
		addWrapperField(trajeElUstNast);

		// izbGrupaAkGodina may itself expand to izbGrupa, under the same constraint.
		if (continueExpand("izbGrupaAkGodina", constraint)) {
			izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper("izbGrupaAkGodina", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaAkGodina, "fkIzbGrupaPredIzbGrupaAkGodina");
		}
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkIzbGrupaPredIzvPred");
		}

		// Runs after both the extra fields and the parents are in place.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzbGrupaPredWrapper() {
		this("izbGrupaPred", null, null, null, null);
	}
}
