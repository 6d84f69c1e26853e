package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StrucniNazivTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table strucniNaziv. Its parents razStudij and strSprema are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StrucniNazivWrapper extends RowWrapperML {

	public IntegerField sifStrucniNaziv;
	public CharField nazStrucniNazivM;
	public CharField kratStrucniNaziv;
	public IntegerField sifStrSprema;
	public SmallintField sifRazStudij;
	public CharField nazStrucniNazivZ;

	public RazStudijWrapper razStudij;
	public StrSpremaWrapper strSprema;

	public StrucniNazivWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StrucniNazivTable());

		if (continueExpand("razStudij", constraint)) {
			razStudij = new RazStudijWrapper("razStudij", this, toolkit, connection, constraint);
			addParentWrapper(razStudij, "fkStrucniNazivRazStudij");
		}
		if (continueExpand("strSprema", constraint)) {
			strSprema = new StrSpremaWrapper("strSprema", this, toolkit, connection, constraint);
			addParentWrapper(strSprema, "fkStrucniNazivStrSprema");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StrucniNazivWrapper(String name) {
		this(name, null, null, null, null);
	}

	public StrucniNazivWrapper(RowWrapperExpandConstraint constraint) {
		this("strucniNaziv", null, null, null, constraint);
	}

	public StrucniNazivWrapper() {
		this("strucniNaziv", null, null, null, null);
	}
}
