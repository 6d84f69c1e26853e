/*
 * Wraps one danGeneralno2 row, holding akGodina, sifOrgJed, sifVrDan and a date range, with three
 * optional parents: vrDan, danGeneralnoGlava and orgJed. The constructor sets the toolkit,
 * connection, child and table, then builds each admitted parent with this wrapper as its child. It
 * finishes with the query-by-example manager, the references and the default order.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.DanGeneralno2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrDanWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table danGeneralno2. Its parents vrDan, danGeneralnoGlava and orgJed are built
 * only where the expand constraint allows, so each may stay null.
 */
public class DanGeneralno2Wrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifOrgJed;
	public IntegerField sifVrDan;
	public DateField datumDo;
	public DateField datumOd;

	public VrDanWrapper vrDan;
	public DanGeneralnoGlavaWrapper danGeneralnoGlava;
	public OrgJedWrapper orgJed;

	public DanGeneralno2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanGeneralno2Table());

		// vrDan and orgJed are built here, and again inside danGeneralnoGlava, which adds its own
		// orgJed and vrDan under the same constraint. The two pairs are separate instances,
		// reached through different foreign keys.
		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDanGeneralno2VrDan");
		}
		if (continueExpand("danGeneralnoGlava", constraint)) {
			// The constraint is passed on unchanged, so it also decides the parents of
			// danGeneralnoGlava, one level further up.
			danGeneralnoGlava = new DanGeneralnoGlavaWrapper("danGeneralnoGlava", this, toolkit, connection, constraint);
			addParentWrapper(danGeneralnoGlava, "fkDanGeneralno2DanGeneralnoGlava");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDanGeneralno2OrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DanGeneralno2Wrapper(RowWrapperExpandConstraint constraint) {
		// Root form: null child, toolkit and connection.
		this("danGeneralno2", null, null, null, constraint);
	}
}
