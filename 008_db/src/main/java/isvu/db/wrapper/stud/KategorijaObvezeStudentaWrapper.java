/*
 * Maps a kategorijaObvezeStudenta row: sifKategorijaObveze, student and study identifiers, an
 * activity code with its year, date and description, and priznatoECTS. Up to two parents,
 * kategorijaObveze and kategorijaObvezeStudentaGlava, hang off it. Each is built only when
 * continueExpand approves, and each is handed the same constraint. Through
 * kategorijaObvezeStudentaGlava the chain can reach a further studStudijVUPDS parent, so one
 * constraint controls both levels.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.KategorijaObvezeStudentaTable;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaObvezeStudenta. Its parents kategorijaObveze and
 * kategorijaObvezeStudentaGlava are built only where the expand constraint allows, so each may
 * stay null.
 */
public class KategorijaObvezeStudentaWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public IntegerField sifAktivnost;
	public SmallintField akGodinaAktivnost;
	public DateField datumAktivnost;
	public CharField opisAktivnost;
	public DecimalField priznatoECTS;

	public KategorijaObvezeWrapper kategorijaObveze;
	public KategorijaObvezeStudentaGlavaWrapper kategorijaObvezeStudentaGlava;

	public KategorijaObvezeStudentaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaObvezeStudentaTable());

		// The two checks are independent: either parent, both or neither may be built, and each is
		// linked under its own foreign key name.
		if (continueExpand("kategorijaObveze", constraint)) {
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkKategorijaObvezeStudentaKategorijaObveze");
		}
		if (continueExpand("kategorijaObvezeStudentaGlava", constraint)) {
			// This runs the full KategorijaObvezeStudentaGlavaWrapper constructor, including its
			// own studStudijVUPDS check, before addParentWrapper links the result here.
			kategorijaObvezeStudentaGlava = new KategorijaObvezeStudentaGlavaWrapper("kategorijaObvezeStudentaGlava", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObvezeStudentaGlava, "fkKategorijaObvezeStudentaKategorijaObvezeStudentaGlava");
		}

		// Query-by-example, references and default order are set only after both optional parents
		// are in place.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only public constructor without a child, so every caller supplies a constraint; a null
	 * value still reaches continueExpand unchanged.
	 */
	public KategorijaObvezeStudentaWrapper(RowWrapperExpandConstraint constraint) {
		this("kategorijaObvezeStudenta", null, null, null, constraint);
	}
}
