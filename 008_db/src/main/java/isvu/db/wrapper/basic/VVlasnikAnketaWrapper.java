/*
 * Maps a row of vVlasnikAnketa to typed fields, adds one computed field that is not a plain
 * column, and can attach anketa and orgJed parents under their foreign keys. The computed
 * akGodina2 is built and registered before any parent is expanded. The QBE manager, references and
 * default order are set only after both parent checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VVlasnikAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table vVlasnikAnketa. Its parents anketa and orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class VVlasnikAnketaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifAnketa;
	public IntegerField sifOrgJed;
	public CharField anonimna;
	public SmallintField grupaIspitanik;
	public SmallintField vrIspitanik;
	public SmallintField akGodina2;

	public AnketaWrapper anketa;
	public OrgJedWrapper orgJed;

	public VVlasnikAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VVlasnikAnketaTable());

		// read-only: the academic year after akGodina, so that the year shows as a pair
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The SQL expression adds one to the row's akGodina, so a row with akGodina 2020 reports
		// akGodina2 as 2021.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		// Unlike the other fields, akGodina2 is both created and registered in this constructor.
		addWrapperField(akGodina2);

		if (continueExpand("anketa", constraint)) {
			anketa = new AnketaWrapper("anketa", this, toolkit, connection, constraint);
			addParentWrapper(anketa, "fkVVlasnikAnketaAnketa");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVVlasnikAnketaOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors use the name VVlasnikAnketa; this one passes a null constraint.
	 */
	public VVlasnikAnketaWrapper() {
		this("VVlasnikAnketa", null, null, null, null);
	}

	public VVlasnikAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("VVlasnikAnketa", null, null, null, constraint);
	}
}
