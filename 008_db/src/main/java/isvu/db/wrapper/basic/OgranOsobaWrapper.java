/*
 * Wraps rows of table ogranOsoba and can attach two parent wrappers: vOsobaUstPub from this
 * package and praviloRasp from the raspored package. Each is registered under its own foreign key
 * name and gets this wrapper as its child, along with the same toolkit, connection and constraint.
 * The constraint therefore controls how far the tree above this row grows, and query-by-example,
 * references and ordering are set up once the parents are fixed.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OgranOsobaTable;
import isvu.db.wrapper.raspored.PraviloRaspWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ogranOsoba. Its parents vOsobaUstPub, praviloRasp are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OgranOsobaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifPravilo;
	public CharField oznOsoba;

	public VOsobaUstPubWrapper vOsobaUstPub;
	public PraviloRaspWrapper praviloRasp;

	public OgranOsobaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OgranOsobaTable());

		// The role name vOsobaUstPub is both the string the constraint is checked against and the
		// parent's wrapper name, and fkOgranOsobaVOsobaUstPub is the foreign key name it is
		// registered under.
		if (continueExpand("vOsobaUstPub", constraint)) {
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkOgranOsobaVOsobaUstPub");
		}
		if (continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranOsobaPraviloRasp");
		}

		if (praviloRasp == null && continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranOsobaPraviloRasp");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OgranOsobaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ogranOsoba with no child, toolkit or connection.
		this("ogranOsoba", null, null, null, constraint);
	}

	public OgranOsobaWrapper() {
		// A null constraint leaves continueExpand to decide each parent from null alone.
		this("ogranOsoba", null, null, null, null);
	}
}
