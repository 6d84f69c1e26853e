/*
 * Maps one row of diplTemaPrijedlogSmjer, keyed by the topic columns plus sifSmjer. It can expand
 * upward to the topic wrapper and the smjer wrapper through two foreign keys. Parents are built in
 * declaration order, diplTema before smjer, each only if continueExpand allows it under the given
 * constraint. The manager, references and default order are set after all of them.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplTemaPrijedlogSmjerTable;
import isvu.db.wrapper.basic.DiplTemaWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplTemaPrijedlogSmjer. Its parents diplTema and smjer are built only
 * where the expand constraint allows, so each may stay null.
 */
public class DiplTemaPrijedlogSmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznOsoba;
	public SmallintField rbrTema;
	public SmallintField sifSmjer;

	public DiplTemaWrapper diplTema;
	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplTemaPrijedlogSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplTemaPrijedlogSmjerTable());

		if (continueExpand("diplTema", constraint)) {
			// The parent receives this wrapper as its child and the same constraint, so at each
			// level the constraint decides how far the chain climbs.
			diplTema = new DiplTemaWrapper("diplTema", this, toolkit, connection, constraint);
			addParentWrapper(diplTema, "fkDiplTemaPrijedlogSmjerDiplTema");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplTemaPrijedlogSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplTemaPrijedlogSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Short form for a standalone wrapper: a fixed name and no child, toolkit or connection;
		// only the constraint is passed on.
		this("diplTemaPrijedlogSmjer", null, null, null, constraint);
	}

	public static void setDbModel(String dbModel) {
		DiplTemaPrijedlogSmjerWrapper.dbModel = dbModel;
	}
}
