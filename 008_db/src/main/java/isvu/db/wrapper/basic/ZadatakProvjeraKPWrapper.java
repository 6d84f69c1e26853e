/*
 * Wraps a zadatakProvjeraKP row. It carries the akGodina, sifPred, rbrIzvedba, rbrElUstNast and
 * sifVrProvjera codes that VrProvjeraKPWrapper's subquery also matches on, plus rbrOdrzProvjera,
 * rbrVrProvjera and rbrZadatak, a maximum points value maxBrBodZadatak and a label oznZadatak. The
 * provjeraKP parent is attached through fkZadatakProvjeraKPProvjeraKP where the constraint allows.
 * The query-by-example manager, references and default order are set up afterwards.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZadatakProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table zadatakProvjeraKP. Its parent provjeraKP is built only where the expand
 * constraint allows, so it may stay null.
 */
public class ZadatakProvjeraKPWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrZadatak;
	public SmallintField sifVrProvjera;
	public DecimalField maxBrBodZadatak;
	public CharField oznZadatak;

	public ProvjeraKPWrapper provjeraKP;

	public ZadatakProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZadatakProvjeraKPTable());

		// provjeraKP gets this wrapper as its child and the same constraint; when the test fails,
		// the field stays null.
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkZadatakProvjeraKPProvjeraKP");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named zadatakProvjeraKP with a null constraint.
	 */
	public ZadatakProvjeraKPWrapper() {
		this("zadatakProvjeraKP", null, null, null, null);
	}

	/**
	 * Same name and top-level, but expanding under the caller's constraint.
	 */
	public ZadatakProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("zadatakProvjeraKP", null, null, null, constraint);
	}
}
