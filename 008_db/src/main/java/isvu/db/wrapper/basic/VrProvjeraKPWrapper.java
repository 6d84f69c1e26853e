package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrProvjeraKP. Its parent vrProvjera is built only where the expand constraint
 * allows, so it may stay null.
 */
public class VrProvjeraKPWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public IntegerField sifCiljKP;
	public IntegerField sifVrProvjera;
	public DecimalField minBrojBod;

	public VrProvjeraWrapper vrProvjera;

	public VrProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrProvjeraKPTable());

		if (continueExpand("vrProvjera", constraint)) {
			vrProvjera = new VrProvjeraWrapper("vrProvjera", this, toolkit, connection, constraint);
			addParentWrapper(vrProvjera, "fkVrProvjeraKPVrProvjera");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrProvjeraKPWrapper() {
		this("vrProvjeraKP", null, null, null, null);
	}
}
