/*
 * Builds the wrapper for table ciljProvjeraKP, which has two optional parents, izvPredSemAGCiljKP
 * and provjeraKP. Each allowed parent gets this wrapper as its child and the same constraint, then
 * is attached under its foreign key. A second provjeraKP check follows, and setup of the
 * query-by-example manager, references and ordering comes last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.CiljProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table ciljProvjeraKP. Its parents izvPredSemAGCiljKP, provjeraKP are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CiljProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifCiljKP;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField sifVrProvjera;
	public CharField minBrojBod;

	/**
	 * For example, allowing izvPredSemAGCiljKP but not provjeraKP builds one parent through
	 * fkCiljProvjeraKPIzvPredSemAGCiljKP and leaves provjeraKP null.
	 */
	public IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
	public ProvjeraKPWrapper provjeraKP;

	public CiljProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CiljProvjeraKPTable());

		if (continueExpand("izvPredSemAGCiljKP", constraint)) {
			izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper("izvPredSemAGCiljKP", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAGCiljKP, "fkCiljProvjeraKPIzvPredSemAGCiljKP");
		}
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkCiljProvjeraKPProvjeraKP");
		}

		// This block runs only while provjeraKP is still null and the constraint allows it. If the
		// first block already built the parent, the null check stops it being built or registered
		// twice.
		if (provjeraKP == null && continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkCiljProvjeraKPProvjeraKP");
		}

		// This is placed after both provjeraKP attempts, so the setup uses whichever parents ended
		// up attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CiljProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("ciljProvjeraKP", null, null, null, constraint);
	}

	public CiljProvjeraKPWrapper() {
		// With every argument null, the null constraint reaches each continueExpand call.
		this("ciljProvjeraKP", null, null, null, null);
	}
}
