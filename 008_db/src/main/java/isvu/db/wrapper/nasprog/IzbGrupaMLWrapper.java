package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzbGrupaMLTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table izbGrupaML. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class IzbGrupaMLWrapper extends RowWrapperML {

	public IntegerField sifIzbGrupa;
	public IntegerField sifVU;
	public SmallintField akGodinaOd;
	public CharField mozeZadNaDrugomESS;
	public CharField nudiNaStudomatuDo;
	public CharField opisIzbGrupa;
	public CharField vrPravila;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;

	public IzbGrupaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbGrupaMLTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodinaOd.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzbGrupaMLOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzbGrupaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("izbGrupa", null, null, null, constraint);
	}

	public IzbGrupaMLWrapper() {
		this("izbGrupa", null, null, null, null);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodinaOd.isNull()) {
			akGodina2.setValue(akGodinaOd.getIntValue() + 1);
		}
	}
}
