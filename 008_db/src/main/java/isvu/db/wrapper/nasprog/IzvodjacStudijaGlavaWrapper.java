/*
 * Maps one izvodjacStudijaGlava row and, where continueExpand allows, links its smjer parent
 * through fkIzvodjacStudijaGlavaSmjer. The class also keeps a static dbModel string that is shared
 * by every instance and changed only through setDbModel. The constructor ends with the query
 * manager, references and default ordering, after the parent is attached.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzvodjacStudijaGlavaTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvodjacStudijaGlava. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvodjacStudijaGlavaWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzvodjacStudijaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjacStudijaGlavaTable());

		// The parent is built under the same constraint, with this wrapper as its child.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkIzvodjacStudijaGlavaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level forms named izvodjacStudijaGlava. The no-argument one passes a null constraint.
	 */
	public IzvodjacStudijaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvodjacStudijaGlava", null, null, null, constraint);
	}

	public IzvodjacStudijaGlavaWrapper() {
		this("izvodjacStudijaGlava", null, null, null, null);
	}

	/**
	 * Replaces the single value that every instance of this class shares. IzvodjacStudijaWrapper
	 * has its own, separate dbModel, which this call does not change.
	 */
	public static void setDbModel(String dbModel) {
		IzvodjacStudijaGlavaWrapper.dbModel = dbModel;
	}
}
