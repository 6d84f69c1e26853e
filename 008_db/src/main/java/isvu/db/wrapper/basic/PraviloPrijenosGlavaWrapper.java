/*
 * Wraps one table as a row and adds a derived, read-only column akGodina2 computed in SQL from
 * akGodina. The constructor then tries the parents elUstNast and orgJed, each under its own
 * foreign key and only as far as the expand constraint allows. It ends with query-by-example,
 * references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosGlava. Its parents elUstNast and orgJed are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public IntegerField rbrElUstNastUpis;
	public CharField oznZakljucan;
	public SmallintField akGodina2;

	public ElUstNastWrapper elUstNast;
	public OrgJedWrapper orgJed;

	public PraviloPrijenosGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosGlavaTable());

		// read-only: the academic year after akGodina, so that the year shows as a pair
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Worked example: a row with akGodina = N reads akGodina2 = N + 1; if akGodina is NULL,
		// standard SQL arithmetic makes akGodina2 NULL as well.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		// Registered before the parents and the query-by-example manager are set up, so the
		// derived field is already part of the wrapper when they are created.
		addWrapperField(akGodina2);

		if (continueExpand("elUstNast", constraint)) {
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkPraviloPrijenosGlavaElUstNast");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPraviloPrijenosGlavaOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosGlavaWrapper() {
		this("praviloPrijenosGlava", null, null, null, null);
	}

	public PraviloPrijenosGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosGlava", null, null, null, constraint);
	}
}
