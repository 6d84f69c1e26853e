/*
 * Maps one kategorijaObvezePred row and links two parents, kategorijaObveze and the header
 * kategorijaObvezePredGlava, through named foreign keys where continueExpand allows. The header in
 * turn may build its own orgJed and pred parents, so one constraint governs three levels. The
 * constructor finishes with the query manager, references and default ordering.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.KategorijaObvezePredTable;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaObvezePred. Its parents kategorijaObveze and
 * kategorijaObvezePredGlava are built only where the expand constraint allows, so each may stay
 * null.
 */
public class KategorijaObvezePredWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public IntegerField sifPred;
	public IntegerField sifVU;

	public KategorijaObvezeWrapper kategorijaObveze;
	public KategorijaObvezePredGlavaWrapper kategorijaObvezePredGlava;

	public KategorijaObvezePredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaObvezePredTable());

		if (continueExpand("kategorijaObveze", constraint)) {
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkKategorijaObvezePredKategorijaObveze");
		}
		// The header wrapper gets this wrapper as its child and runs its own parent checks under
		// the same constraint.
		if (continueExpand("kategorijaObvezePredGlava", constraint)) {
			kategorijaObvezePredGlava = new KategorijaObvezePredGlavaWrapper("kategorijaObvezePredGlava", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObvezePredGlava, "fkKategorijaObvezePredKategorijaObvezePredGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form named kategorijaObvezePred. There is no no-argument constructor.
	 */
	public KategorijaObvezePredWrapper(RowWrapperExpandConstraint constraint) {
		this("kategorijaObvezePred", null, null, null, constraint);
	}
}
