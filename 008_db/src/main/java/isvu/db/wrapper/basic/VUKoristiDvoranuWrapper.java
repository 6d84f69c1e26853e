/*
 * Maps a row of VUKoristiDvoranu, which holds three integer keys, and can attach orgJed and
 * dvorana parents through their foreign keys when the expand constraint allows. Setup runs in a
 * fixed order: name, toolkit and connection, child, table, then parents, then the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VUKoristiDvoranuTable;

import java.sql.Connection;

/**
 * Row wrapper for table VUKoristiDvoranu. Its parents orgJed and dvorana are built only where the
 * expand constraint allows, so each may stay null.
 */
public class VUKoristiDvoranuWrapper extends RowWrapper {

	public IntegerField sifDvorana;
	public IntegerField sifVUKoristi;
	public IntegerField sifOrgJed;

	public OrgJedWrapper orgJed;
	public DvoranaWrapper dvorana;

	public VUKoristiDvoranuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VUKoristiDvoranuTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVUKoristiDvoranuOrgJed");
		}
		// Each parent block is independent, so skipping orgJed does not stop dvorana from being
		// built, and the reverse also holds.
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkVUKoristiDvoranuDvorana");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VUKoristiDvoranuWrapper(RowWrapperExpandConstraint constraint) {
		this("VUKoristiDvoranu", null, null, null, constraint);
	}

	/**
	 * Same as the constraint constructor called with null; the default name here is written
	 * VUKoristiDvoranu, with a capital V.
	 */
	public VUKoristiDvoranuWrapper() {
		this("VUKoristiDvoranu", null, null, null, null);
	}
}
