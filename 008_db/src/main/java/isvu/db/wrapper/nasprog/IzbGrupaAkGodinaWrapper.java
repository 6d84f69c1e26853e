/*
 * Maps an izbGrupaAkGodina row, holding a year and a group code, and links its izbGrupa parent
 * through the fkIzbGrupaAkGodinaIzbGrupa key when the constraint allows it. The steps run in a
 * fixed order: toolkit, connection and child first, then the table, then the parent, and only then
 * the query manager, references and default ordering. This way the later steps see every field and
 * parent.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzbGrupaAkGodinaTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izbGrupaAkGodina. Its parents izbGrupa are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzbGrupaAkGodinaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifIzbGrupa;

	public IzbGrupaWrapper izbGrupa;

	public IzbGrupaAkGodinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbGrupaAkGodinaTable());

		// The parent gets this wrapper as its child and the same toolkit, connection and
		// constraint, so one constraint governs the whole nested tree.
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkIzbGrupaAkGodinaIzbGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection, named izbGrupaAkGodina.
	 */
	public IzbGrupaAkGodinaWrapper(RowWrapperExpandConstraint constraint) {
		this("izbGrupaAkGodina", null, null, null, constraint);
	}
}
