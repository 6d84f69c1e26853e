/*
 * Maps a kategorijaObvezeStudentaGlava row with JMBAG, paralelniStudij and sifVU, and may link one
 * parent wrapper for studStudijVUPDS through foreign key
 * fkKategorijaObvezeStudentaGlavaStudStudijVUPDS. Whether that parent exists is decided by
 * continueExpand on the constructor's constraint. The same constraint is passed into the parent,
 * so one object also governs how far the parent expands. This wrapper is itself built as a parent
 * by KategorijaObvezeStudentaWrapper.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.KategorijaObvezeStudentaGlavaTable;
import isvu.db.wrapper.basic.StudStudijVUPDSWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaObvezeStudentaGlava. Its parents studStudijVUPDS are built only
 * where the expand constraint allows, so each may stay null.
 */
public class KategorijaObvezeStudentaGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;

	public StudStudijVUPDSWrapper studStudijVUPDS;

	public KategorijaObvezeStudentaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaObvezeStudentaGlavaTable());

		if (continueExpand("studStudijVUPDS", constraint)) {
			// The parent receives this wrapper as its child together with the same toolkit,
			// connection and constraint, and is linked only after its own constructor has
			// finished.
			studStudijVUPDS = new StudStudijVUPDSWrapper("studStudijVUPDS", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPDS, "fkKategorijaObvezeStudentaGlavaStudStudijVUPDS");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level entry that lets the caller's constraint decide whether studStudijVUPDS is built.
	 */
	public KategorijaObvezeStudentaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("kategorijaObvezeStudentaGlava", null, null, null, constraint);
	}

	public KategorijaObvezeStudentaGlavaWrapper() {
		this("kategorijaObvezeStudentaGlava", null, null, null, null);
	}
}
