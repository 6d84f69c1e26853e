/*
 * Maps rows of praviloKategorijaObvezeStudij. Its fields are sifSmjer and sifVU (the two keys it
 * shares with praviloKategorijaObvezeStudijGlava), sifKategorijaObveze, the character fields
 * akademskaGodinaOd and akademskaGodinaDo, and a decimal iznos. It can link two parents,
 * KategorijaObvezeWrapper and PraviloKategorijaObvezeStudijGlavaWrapper, each through its own
 * foreign key.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PraviloKategorijaObvezeStudijTable;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloKategorijaObvezeStudij. Its parents kategorijaObveze and
 * praviloKategorijaObvezeStudijGlava are built only where the expand constraint allows, so each
 * may stay null.
 */
public class PraviloKategorijaObvezeStudijWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField akademskaGodinaDo;
	public CharField akademskaGodinaOd;
	public DecimalField iznos;

	public KategorijaObvezeWrapper kategorijaObveze;
	public PraviloKategorijaObvezeStudijGlavaWrapper praviloKategorijaObvezeStudijGlava;

	public PraviloKategorijaObvezeStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloKategorijaObvezeStudijTable());

		// kategorijaObveze is null when the constraint stops at this name.
		if (continueExpand("kategorijaObveze", constraint)) {
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkPraviloKategorijaObvezeStudijKategorijaObveze");
		}
		// The Glava parent can expand its own smjer parent, so a permissive constraint builds a
		// tree two levels deep here.
		if (continueExpand("praviloKategorijaObvezeStudijGlava", constraint)) {
			praviloKategorijaObvezeStudijGlava = new PraviloKategorijaObvezeStudijGlavaWrapper("praviloKategorijaObvezeStudijGlava", this, toolkit, connection, constraint);
			addParentWrapper(praviloKategorijaObvezeStudijGlava, "fkPraviloKategorijaObvezeStudijPraviloKategorijaObvezeStudijGlava");
		}

		// The query-by-example manager, references and default ordering are set only after both
		// optional parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public PraviloKategorijaObvezeStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloKategorijaObvezeStudij", null, null, null, constraint);
	}
}
