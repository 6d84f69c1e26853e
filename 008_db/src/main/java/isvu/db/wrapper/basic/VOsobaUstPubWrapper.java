package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VOsobaUstPubTable;

import java.sql.Connection;

/**
 * Row wrapper for table vOsobaUstPub. Its parents vOsobaPub, zvanje, orgJed and ustanova are built
 * only where the expand constraint allows, so each may stay null.
 */
public class VOsobaUstPubWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public SmallintField brSoba;
	public CharField telOsobaUst;
	public CharField aktivna;
	public DateField datVrijediDo;
	public IntegerField sifOrgJed;
	public CharField statOsobaUst;
	public CharField emailOsobaUst;
	public SmallintField sifZvanje;
	public CharField urlOsobaUst;
	public CharField sviMentori;
	public CharField sviPredmeti;
	public CharField sviPredmetiPDS;

	public VOsobaPubWrapper vOsobaPub;
	public ZvanjeWrapper zvanje;
	public OrgJedWrapper orgJed;
	public OrgJedWrapper ustanova;

	public VOsobaUstPubWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VOsobaUstPubTable());

		if (continueExpand("vOsobaPub", constraint)) {
			vOsobaPub = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaPub, "fkVOsobaUstPubVOsobaPub");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkVOsobaUstPubZvanje");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVOsobaUstPubOrgJed");
		}
		if (continueExpand("ustanova", constraint)) {
			ustanova = new OrgJedWrapper("ustanova", this, toolkit, connection, constraint);
			addParentWrapper(ustanova, "fkVOsobaUstPubUstanova");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VOsobaUstPubWrapper(RowWrapperExpandConstraint constraint) {
		this("vOsobaUstPub", null, null, null, constraint);
	}
}
