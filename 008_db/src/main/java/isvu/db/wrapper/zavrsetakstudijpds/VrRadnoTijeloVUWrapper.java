/*
 * Holds one vrRadnoTijeloVU row with optional parents orgJed and kategorijaObveze. The constructor
 * binds the toolkit, the connection, the child and a new table object. It attaches each parent the
 * constraint accepts under its foreign key, passing itself as the child. Only then does it set up
 * query-by-example, the references and the default order.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.zavrsetakstudijpds.VrRadnoTijeloVUTable;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table vrRadnoTijeloVU. Its parents orgJed and kategorijaObveze are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VrRadnoTijeloVUWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public IntegerField sifVrRadnoTijelo;
	public CharField nazVrRadnoTijelo;
	public CharField tipRadnogTijela;

	public OrgJedWrapper orgJed;
	public KategorijaObvezeWrapper kategorijaObveze;

	public VrRadnoTijeloVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrRadnoTijeloVUTable());

		// Each block asks the constraint on its own, so accepting orgJed decides nothing about
		// kategorijaObveze.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrRadnoTijeloVUOrgJed");
		}
		if (continueExpand("kategorijaObveze", constraint)) {
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkVrRadnoTijeloVUKategorijaObveze");
		}

		// This runs after both expansion checks, so it sees whichever parents were attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form with a caller's constraint, for callers that want parents expanded.
	 */
	public VrRadnoTijeloVUWrapper(RowWrapperExpandConstraint constraint) {
		this("vrRadnoTijeloVU", null, null, null, constraint);
	}

	/**
	 * Root form with a null constraint, which continueExpand then receives for both parents.
	 */
	public VrRadnoTijeloVUWrapper() {
		this("vrRadnoTijeloVU", null, null, null, null);
	}
}
