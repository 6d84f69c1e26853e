/*
 * Maps rows of praviloKategorijaObvezeStudijGlava, which carry only sifSmjer and sifVU. A
 * SmjerWrapper parent is linked when the expand constraint allows it.
 * PraviloKategorijaObvezeStudijWrapper also builds this class as a parent, passing itself as the
 * child along with its own constraint.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PraviloKategorijaObvezeStudijGlavaTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloKategorijaObvezeStudijGlava. Its parents smjer are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PraviloKategorijaObvezeStudijGlavaWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public SmjerWrapper smjer;

	public PraviloKategorijaObvezeStudijGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloKategorijaObvezeStudijGlavaTable());

		// smjer is null when the constraint does not expand this name. Otherwise it gets this
		// wrapper as child and the same constraint.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPraviloKategorijaObvezeStudijGlavaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public PraviloKategorijaObvezeStudijGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloKategorijaObvezeStudijGlava", null, null, null, constraint);
	}

	/**
	 * Same as the constraint form with a null constraint.
	 */
	public PraviloKategorijaObvezeStudijGlavaWrapper() {
		this("praviloKategorijaObvezeStudijGlava", null, null, null, null);
	}
}
