/*
 * Holds one kategorijaObveze row and may join two parents, tipKategorijaObveze and orgJed, through
 * their foreign keys. Each is created and attached only when continueExpand approves its name, so
 * either field may be null. The QBE manager, references and default order are set only after both
 * checks have run.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.KategorijaObvezeTable;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaObveze. Its parents tipKategorijaObveze and orgJed are built
 * only where the expand constraint allows, so each may stay null.
 */
public class KategorijaObvezeWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public CharField nazKategorijaObveze;
	public CharField sifTipKategorijaObveze;
	public CharField mjeraKategorijeObveze;
	public CharField opisKategorijaObveze;
	public IntegerField sifVU;

	public TipKategorijaObvezeWrapper tipKategorijaObveze;
	public OrgJedWrapper orgJed;

	public KategorijaObvezeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaObvezeTable());

		// The constraint object is shared with the new parent, so it controls expansion further up
		// the chain as well as here.
		if (continueExpand("tipKategorijaObveze", constraint)) {
			tipKategorijaObveze = new TipKategorijaObvezeWrapper("tipKategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(tipKategorijaObveze, "fkKategorijaObvezeTipKategorijaObveze");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkKategorijaObvezeOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KategorijaObvezeWrapper(RowWrapperExpandConstraint constraint) {
		this("kategorijaObveze", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint, so whether tipKategorijaObveze and orgJed are built depends on how
	 * continueExpand treats null.
	 */
	public KategorijaObvezeWrapper() {
		this("kategorijaObveze", null, null, null, null);
	}
}
