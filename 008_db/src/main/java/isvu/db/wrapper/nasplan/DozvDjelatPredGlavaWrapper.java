/*
 * Maps one row of dozvDjelatPredGlava (oznOsoba and sifVU) and can expand to its allOsobaUstPub
 * and orgJed parents. All three constructors lead to the full one. The no-argument constructor
 * passes a null constraint through to every continueExpand check. A model name is kept in a static
 * field for the whole class and changed only through setDbModel.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.DozvDjelatPredGlavaTable;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table dozvDjelatPredGlava. Its parents allOsobaUstPub and orgJed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class DozvDjelatPredGlavaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifVU;

	public AllOsobaUstPubWrapper allOsobaUstPub;
	public OrgJedWrapper orgJed;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DozvDjelatPredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Parents are attached before the QBE manager is created with this wrapper, and
		// setReferences and setDefaultOrderBy run last, once the table and every admitted parent
		// are in place.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvDjelatPredGlavaTable());

		if (continueExpand("allOsobaUstPub", constraint)) {
			allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaUstPub, "fkDozvDjelatPredGlavaAllOsobaUstPub");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDozvDjelatPredGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvDjelatPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("dozvDjelatPredGlava", null, null, null, constraint);
	}

	public DozvDjelatPredGlavaWrapper() {
		this("dozvDjelatPredGlava", null, null, null, null);
	}

	/**
	 * The field is static, so the new value holds for the whole class, for existing and later
	 * instances alike. Every other wrapper class here keeps its own separate dbModel.
	 */
	public static void setDbModel(String dbModel) {
		DozvDjelatPredGlavaWrapper.dbModel = dbModel;
	}
}
