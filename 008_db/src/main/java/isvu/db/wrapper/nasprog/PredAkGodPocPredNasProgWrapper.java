/*
 * Maps one row of predAkGodPocPredNasProg and, where the expand constraint allows, its smjer and
 * izbGrupa parents, each registered under its own foreign key name. Construction sets connection,
 * child and table first and then adds the parents. Only after that does it install the QBE
 * manager, references and default order, so those steps see the full set of parents.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PredAkGodPocPredNasProgTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predAkGodPocPredNasProg. Its parents smjer and izbGrupa are built only
 * where the expand constraint allows, so each may stay null.
 */
public class PredAkGodPocPredNasProgWrapper extends RowWrapper {

	public SmallintField rbrElUstNastUpis;
	public IntegerField sifIzbGrupa;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField rbrIzvedba;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifPred;
	public IntegerField sifVU;

	public SmjerWrapper smjer;
	public IzbGrupaWrapper izbGrupa;

	public PredAkGodPocPredNasProgWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredAkGodPocPredNasProgTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPredAkGodPocPredNasProgSmjer");
		}
		// This is checked independently of smjer, so the constraint may allow either parent alone,
		// both or neither; a field stays null when its path is refused.
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkPredAkGodPocPredNasProgIzbGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper with no child, toolkit or connection, named after the table.
	 */
	public PredAkGodPocPredNasProgWrapper(RowWrapperExpandConstraint constraint) {
		this("predAkGodPocPredNasProg", null, null, null, constraint);
	}
}
