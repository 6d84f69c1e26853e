/*
 * Maps one izbGrupa row onto typed public fields and, when the expand constraint permits, links an
 * OrgJedWrapper parent under the fkIzbGrupaOrgJed key. Unlike most neighbouring wrappers it
 * extends RowWrapperML instead of RowWrapper. Construction runs in a fixed order: toolkit,
 * connection and child first, then the table, then the optional parent, and finally the QBE
 * manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzbGrupaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table izbGrupa. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class IzbGrupaWrapper extends RowWrapperML {

	public IntegerField sifIzbGrupa;
	public CharField nazIzbGrupa;
	public CharField vrPravila;
	public IntegerField sifVU;
	public SmallintField akGodinaOd;
	public CharField opisIzbGrupa;
	public CharField mozeZadNaDrugomESS;
	public CharField nudiNaStudomatuDo;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;

	public IzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzbGrupaTable());

		// The parent receives the same constraint, so the constraint also decides how deep the
		// chain of nested parent wrappers goes. When it refuses, orgJed stays null and callers
		// must check it before use.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzbGrupaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the child, toolkit and connection are all null, and only the constraint is
	 * chosen by the caller.
	 */
	public IzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("izbGrupa", null, null, null, constraint);
	}
}
