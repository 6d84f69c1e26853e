/*
 * Binds one studijGrupaStudij row (sifGrupaStudij, sifSmjer, sifVU, akGodinaOd) to typed columns
 * and may link SmjerWrapper and GrupaStudijWrapper parents through fkStudijGrupaStudijSmjer and
 * fkStudijGrupaStudijGrupaStudij. Both parents receive this wrapper as their child and the
 * caller's toolkit, connection and constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudijGrupaStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table studijGrupaStudij. Its parents smjer and grupaStudij are built only where
 * the expand constraint allows, so each may stay null.
 */
public class StudijGrupaStudijWrapper extends RowWrapper {

	public IntegerField sifGrupaStudij;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField akGodinaOd;

	public SmjerWrapper smjer;
	public GrupaStudijWrapper grupaStudij;

	public StudijGrupaStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudijGrupaStudijTable());

		// smjer is tried before grupaStudij; a refused parent stays null and is also left
		// unregistered.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudijGrupaStudijSmjer");
		}
		if (continueExpand("grupaStudij", constraint)) {
			grupaStudij = new GrupaStudijWrapper("grupaStudij", this, toolkit, connection, constraint);
			addParentWrapper(grupaStudij, "fkStudijGrupaStudijGrupaStudij");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level forms named studijGrupaStudij with no child, toolkit or connection; the
	 * no-argument form also passes a null constraint.
	 */
	public StudijGrupaStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("studijGrupaStudij", null, null, null, constraint);
	}

	public StudijGrupaStudijWrapper() {
		this("studijGrupaStudij", null, null, null, null);
	}
}
