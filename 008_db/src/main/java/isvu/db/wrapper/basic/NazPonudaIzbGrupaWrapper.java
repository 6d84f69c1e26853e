/*
 * Wraps one row of the nazPonudaIzbGrupa table, whose many identifying fields end with oznJezik
 * and a rule description, opisPravilo. The constructor attaches no parents. It binds toolkit,
 * connection, child and table, then sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazPonudaIzbGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPonudaIzbGrupa, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazPonudaIzbGrupaWrapper extends RowWrapper {

	/**
	 * rbrIspis and akGodina are SmallintFields, the sif fields are IntegerFields and the rest are
	 * CharFields. None is assigned in this class.
	 */
	public SmallintField rbrIspis;
	public IntegerField sifIzbGrupa;
	public IntegerField sifNadIzbGrupa;
	public IntegerField sifNasProgSmjer;
	public SmallintField akGodina;
	public IntegerField sifVrPravilo;
	public CharField oznJezik;
	public CharField opisPravilo;

	public NazPonudaIzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPonudaIzbGrupaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Delegates with name nazPonudaIzbGrupa and null toolkit, connection and child.
	 */
	public NazPonudaIzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazPonudaIzbGrupa", null, null, null, constraint);
	}
}
