/*
 * Maps rows of paramEVrDokumSmjerOrgJed and can link five parents: three DuznostWrapper instances,
 * an OrgJedWrapper and a ParamEVrDokumSmjerWrapper. The three duznost parents share one type but
 * differ in wrapper name and foreign-key name, so the constraint can expand each one on its own.
 * Construction sets connection, child and table, adds the permitted parents in a fixed order, then
 * sets the query-by-example manager, references and default ordering. A class-wide dbModel string
 * sits in a static field with its own setter.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.ParamEVrDokumSmjerOrgJedTable;
import isvu.db.wrapper.basic.DuznostWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table paramEVrDokumSmjerOrgJed. Its parents duznostPecat, duznostPotpis,
 * duznostPotpis2, orgJed and paramEVrDokumSmjer are built only where the expand constraint allows,
 * so each may stay null.
 */
public class ParamEVrDokumSmjerOrgJedWrapper extends RowWrapper {

	public SmallintField rbrPecat;
	public SmallintField rbrPotpis;
	public IntegerField sifDuznostPecat;
	public IntegerField sifDuznostPotpis;
	public IntegerField sifDuznostPotpis2;
	public IntegerField sifOrgJed;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField sifVrDokum;
	public DateField datumOd;
	public CharField pecatVrDokum;
	public CharField potpisVrDokum;

	public DuznostWrapper duznostPecat;
	public DuznostWrapper duznostPotpis;
	public DuznostWrapper duznostPotpis2;
	public OrgJedWrapper orgJed;
	public ParamEVrDokumSmjerWrapper paramEVrDokumSmjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ParamEVrDokumSmjerOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamEVrDokumSmjerOrgJedTable());

		// duznostPecat, duznostPotpis and duznostPotpis2 each look up their own name in the
		// constraint, so any of them can be null while the others are built.
		if (continueExpand("duznostPecat", constraint)) {
			duznostPecat = new DuznostWrapper("duznostPecat", this, toolkit, connection, constraint);
			addParentWrapper(duznostPecat, "fkParamEVrDokumSmjerOrgJedDuznostPecat");
		}
		if (continueExpand("duznostPotpis", constraint)) {
			duznostPotpis = new DuznostWrapper("duznostPotpis", this, toolkit, connection, constraint);
			addParentWrapper(duznostPotpis, "fkParamEVrDokumSmjerOrgJedDuznostPotpis");
		}
		if (continueExpand("duznostPotpis2", constraint)) {
			duznostPotpis2 = new DuznostWrapper("duznostPotpis2", this, toolkit, connection, constraint);
			addParentWrapper(duznostPotpis2, "fkParamEVrDokumSmjerOrgJedDuznostPotpis2");
		}
		// orgJed is null when the constraint stops here.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamEVrDokumSmjerOrgJedOrgJed");
		}
		if (continueExpand("paramEVrDokumSmjer", constraint)) {
			// This parent can in turn expand smjer and vrDokum, so a permissive constraint builds
			// a deeper tree under this field.
			paramEVrDokumSmjer = new ParamEVrDokumSmjerWrapper("paramEVrDokumSmjer", this, toolkit, connection, constraint);
			addParentWrapper(paramEVrDokumSmjer, "fkParamEVrDokumSmjerOrgJedParamEVrDokumSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public ParamEVrDokumSmjerOrgJedWrapper(RowWrapperExpandConstraint constraint) {
		this("paramEVrDokumSmjerOrgJed", null, null, null, constraint);
	}

	/**
	 * Static, so the value applies to every instance. It is separate from
	 * ParamEVrDokumSmjerWrapper.dbModel, which has its own setter, so each class must be set on
	 * its own.
	 */
	public static void setDbModel(String dbModel) {
		ParamEVrDokumSmjerOrgJedWrapper.dbModel = dbModel;
	}
}
