package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.UstanovaTable;

import java.sql.Connection;

/**
 * Row wrapper for table ustanova. Its parents genOrgJed, matOrgJed, mjesto, nadOrgJed and vrOrgJed are
 * built only where the expand constraint allows, so each may stay null.
 */
public class UstanovaWrapper extends RowWrapper {

	public IntegerField sifGenOrgJed;
	public IntegerField sifMatOrgJed;
	public IntegerField sifNadOrgJed;
	public IntegerField sifOrgJed;
	public IntegerField sifUpisnikVU;
	public IntegerField sifVrOrgJed;
	public CharField OIB;
	public CharField aktivna;
	public CharField emailOrgJed;
	public CharField faksOrgJed;
	public CharField kratOrgJed;
	public CharField nazOrgJed;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField telOrgJed;
	public CharField ulicaBr;
	public CharField urlOrgJed;

	public OrgJedWrapper genOrgJed;
	public OrgJedWrapper matOrgJed;
	public MjestoWrapper mjesto;
	public OrgJedWrapper nadOrgJed;
	public VrOrgJedWrapper vrOrgJed;

	public UstanovaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UstanovaTable());

		if (continueExpand("genOrgJed", constraint)) {
			genOrgJed = new OrgJedWrapper("genOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(genOrgJed, "fkUstanovaGenOrgJed");
		}
		if (continueExpand("matOrgJed", constraint)) {
			matOrgJed = new OrgJedWrapper("matOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(matOrgJed, "fkUstanovaMatOrgJed");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkUstanovaMjesto");
		}
		if (continueExpand("nadOrgJed", constraint)) {
			nadOrgJed = new OrgJedWrapper("nadOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(nadOrgJed, "fkUstanovaNadOrgJed");
		}
		if (continueExpand("vrOrgJed", constraint)) {
			vrOrgJed = new VrOrgJedWrapper("vrOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJed, "fkUstanovaVrOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UstanovaWrapper() {
		this("ustanova", null, null, null, null);
	}

	public UstanovaWrapper(RowWrapperExpandConstraint constraint) {
		this("ustanova", null, null, null, constraint);
	}
}
