package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.katalog.OrgJedMLTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrOrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table orgJedML. Its parents vrOrgJed, genOrgJed, matOrgJed, mjesto and nadOrgJed
 * are built only where the expand constraint allows, so each may stay null.
 */
public class OrgJedMLWrapper extends RowWrapperML {

	public IntegerField sifOrgJed;
	public IntegerField sifMatOrgJed;
	public IntegerField sifNadOrgJed;
	public IntegerField sifVrOrgJed;
	public CharField urlOrgJed;
	public CharField nazOrgJed;
	public CharField OIB;
	public CharField aktivna;
	public CharField emailOrgJed;
	public CharField faksOrgJed;
	public CharField kratOrgJed;
	public CharField oznDrzava;
	public CharField postOzn;
	public IntegerField sifGenOrgJed;
	public IntegerField sifUpisnikVU;
	public CharField telOrgJed;
	public CharField ulicaBr;

	public VrOrgJedWrapper vrOrgJed;
	public OrgJedWrapper genOrgJed;
	public OrgJedWrapper matOrgJed;
	public MjestoWrapper mjesto;
	public OrgJedWrapper nadOrgJed;

	public OrgJedMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedMLTable());

		if (continueExpand("vrOrgJed", constraint)) {
			vrOrgJed = new VrOrgJedWrapper("vrOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJed, "fkOrgJedMLVrOrgJed");
		}
		if (continueExpand("genOrgJed", constraint)) {
			genOrgJed = new OrgJedWrapper("genOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(genOrgJed, "fkOrgJedMLGenOrgJed");
		}
		if (continueExpand("matOrgJed", constraint)) {
			matOrgJed = new OrgJedWrapper("matOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(matOrgJed, "fkOrgJedMLMatOrgJed");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkOrgJedMLMjesto");
		}
		if (continueExpand("nadOrgJed", constraint)) {
			nadOrgJed = new OrgJedWrapper("nadOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(nadOrgJed, "fkOrgJedMLNadOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OrgJedMLWrapper(RowWrapperExpandConstraint constraint) {
		this("orgJed", null, null, null, constraint);
	}
}
