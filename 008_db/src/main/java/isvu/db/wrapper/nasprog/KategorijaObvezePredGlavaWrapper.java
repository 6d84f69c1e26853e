/*
 * Maps one kategorijaObvezePredGlava row, keyed by sifPred and sifVU, and links the orgJed and
 * pred parents through named foreign keys where continueExpand allows. Each parent is checked on
 * its own. The query manager, references and default ordering follow, once both checks have run.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.KategorijaObvezePredGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaObvezePredGlava. Its parents orgJed and pred are built only
 * where the expand constraint allows, so each may stay null.
 */
public class KategorijaObvezePredGlavaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public PredWrapper pred;

	public KategorijaObvezePredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaObvezePredGlavaTable());

		// Both parents receive this wrapper as their child and the caller's constraint, so
		// expansion below them follows the same rules.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkKategorijaObvezePredGlavaOrgJed");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkKategorijaObvezePredGlavaPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level forms named kategorijaObvezePredGlava. The no-argument one passes a null
	 * constraint.
	 */
	public KategorijaObvezePredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("kategorijaObvezePredGlava", null, null, null, constraint);
	}

	public KategorijaObvezePredGlavaWrapper() {
		this("kategorijaObvezePredGlava", null, null, null, null);
	}
}
