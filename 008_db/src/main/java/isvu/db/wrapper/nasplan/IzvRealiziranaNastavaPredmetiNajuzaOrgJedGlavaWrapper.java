/*
 * Maps one row of izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava and adds one computed field,
 * akGodina2, which has no table column behind it. Two OrgJedWrapper parents, najuzaOrgJed and
 * orgJed, may be expanded. They share a type but carry different names and foreign-key names, so
 * each stands for its own relation. When fillUnboundWrapperFields is called, it derives akGodina2
 * from akGodina. The static dbModel is changed once for the whole class through setDbModel.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava. Its parents najuzaOrgJed
 * and orgJed are built only where the expand constraint allows, so each may stay null.
 */
public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper extends RowWrapper {

	public IntegerField sifNajuzaOrgJed;
	public SmallintField akGodina;
	public IntegerField sifVU;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina2;

	public OrgJedWrapper najuzaOrgJed;
	public OrgJedWrapper orgJed;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// akGodina2 is registered before any parent is attached and before setReferences runs, so
		// it is already part of the wrapper when the QBE manager is built.
		addWrapperField(akGodina2);

		if (continueExpand("najuzaOrgJed", constraint)) {
			najuzaOrgJed = new OrgJedWrapper("najuzaOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(najuzaOrgJed, "fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaNajuzaOrgJed");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", null, null, null, constraint);
	}

	/**
	 * Example: if akGodina holds 7, akGodina2 becomes 8. When akGodina is null, setValue is not
	 * called and akGodina2 keeps whatever value it already held.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}

	public static void setDbModel(String dbModel) {
		IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper.dbModel = dbModel;
	}
}
