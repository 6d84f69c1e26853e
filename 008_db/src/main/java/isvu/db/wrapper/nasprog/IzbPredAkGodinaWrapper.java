/*
 * Maps one izbPredAkGodina row through public column fields. Where continueExpand allows, it links
 * the pred and ponudaIzbGrupa parents through their named foreign keys. The constructor always
 * finishes with the query manager, references and default ordering, in that order, after every
 * parent is attached.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzbPredAkGodinaTable;
import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izbPredAkGodina. Its parents pred and ponudaIzbGrupa are built only where
 * the expand constraint allows, so each may stay null.
 */
public class IzbPredAkGodinaWrapper extends RowWrapper {

	/**
	 * Public column fields, which this class never assigns itself.
	 */
	public SmallintField akGodina;
	public SmallintField rbrIzvedba;
	public IntegerField sifIzbGrupa;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifPred;
	public SmallintField rbrIspis;
	public CharField opterecenje;
	public SmallintField trajeElUstNast;
	public DecimalField ECTSBod;
	public CharField predajeSe;
	public CharField napomenaUpisStudomat;
	public CharField nositelji;
	public IntegerField sifNadIzbGrupa;
	public IntegerField sifVrPravilo;

	public PredWrapper pred;
	public PonudaIzbGrupaWrapper ponudaIzbGrupa;

	public IzbPredAkGodinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbPredAkGodinaTable());

		// Each parent gets this wrapper as its child and the same toolkit, connection and
		// constraint, so the constraint reaches every nested level. Each check is independent, so
		// either parent can be present without the other.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkIzbPredAkGodinaPred");
		}
		if (continueExpand("ponudaIzbGrupa", constraint)) {
			ponudaIzbGrupa = new PonudaIzbGrupaWrapper("ponudaIzbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ponudaIzbGrupa, "fkIzbPredAkGodinaPonudaIzbGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form named izbPredAkGodina, with no child, toolkit or connection.
	 */
	public IzbPredAkGodinaWrapper(RowWrapperExpandConstraint constraint) {
		this("izbPredAkGodina", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint on to the main constructor.
	 */
	public IzbPredAkGodinaWrapper() {
		this("izbPredAkGodina", null, null, null, null);
	}
}
