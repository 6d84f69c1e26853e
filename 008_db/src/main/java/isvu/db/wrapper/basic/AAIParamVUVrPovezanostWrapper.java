/*
 * Builds the wrapper for an AAIParamVUVrPovezanost row and its optional parents. The constructor
 * runs in a fixed order: toolkit and connection, child link, table, then one continueExpand check
 * per parent, each attaching a wrapper under its own foreign-key name. Last come the QBEManager,
 * setReferences and setDefaultOrderBy, so they run after every permitted parent is attached.
 * Parents receive this wrapper and the same constraint, so expansion repeats level by level.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AAIParamVUVrPovezanostTable;

import java.sql.Connection;

/**
 * Row wrapper for table AAIParamVUVrPovezanost. Its parents AAIVrstaPovezanost, AAIAlgoritamMail,
 * AAIAlgoritamUID and orgJed are built only where the expand constraint allows, so each may stay
 * null.
 */
public class AAIParamVUVrPovezanostWrapper extends RowWrapper {

	public IntegerField sifVrPovezanost;
	public IntegerField sifVU;
	public IntegerField sifAAIAlgoritamMail;
	public IntegerField sifAAIAlgoritamUID;
	public CharField autoBrisanjeEI;
	public CharField autoKreiranjeEI;
	public CharField autoBrisanjeNakonBrDana;
	public CharField poddomenaMail;

	public AAIVrstaPovezanostWrapper AAIVrstaPovezanost;
	/**
	 * These are two separate AAIAlgoritamWrapper instances, told apart only by the names
	 * "AAIAlgoritamMail" and "AAIAlgoritamUID" and their foreign keys.
	 */
	public AAIAlgoritamWrapper AAIAlgoritamMail;
	public AAIAlgoritamWrapper AAIAlgoritamUID;
	public OrgJedWrapper orgJed;

	public AAIParamVUVrPovezanostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIParamVUVrPovezanostTable());

		if (continueExpand("AAIVrstaPovezanost", constraint)) {
			AAIVrstaPovezanost = new AAIVrstaPovezanostWrapper("AAIVrstaPovezanost", this, toolkit, connection, constraint);
			addParentWrapper(AAIVrstaPovezanost, "fkAAIParamVUVrPovezanostAAIVrstaPovezanost");
		}
		// The string given to continueExpand is the same one used for the wrapper name and the
		// field; changing only one of them would make the check and the wrapper name disagree.
		if (continueExpand("AAIAlgoritamMail", constraint)) {
			AAIAlgoritamMail = new AAIAlgoritamWrapper("AAIAlgoritamMail", this, toolkit, connection, constraint);
			addParentWrapper(AAIAlgoritamMail, "fkAAIParamVUVrPovezanostAAIAlgoritamMail");
		}
		if (continueExpand("AAIAlgoritamUID", constraint)) {
			AAIAlgoritamUID = new AAIAlgoritamWrapper("AAIAlgoritamUID", this, toolkit, connection, constraint);
			addParentWrapper(AAIAlgoritamUID, "fkAAIParamVUVrPovezanostAAIAlgoritamUID");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAAIParamVUVrPovezanostOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AAIParamVUVrPovezanostWrapper(RowWrapperExpandConstraint constraint) {
		// Same as the full constructor with no child, toolkit or connection; only the constraint
		// is kept.
		this("AAIParamVUVrPovezanost", null, null, null, constraint);
	}

	public AAIParamVUVrPovezanostWrapper() {
		this("AAIParamVUVrPovezanost", null, null, null, null);
	}
}
