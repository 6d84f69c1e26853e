/*
 * Describes one row of izvjestajBrStudStranciTmp as plain columns, with no parent wrappers and no
 * computed fields. The constructor registers the table and then sets up query-by-example,
 * references and default order, in the same order as the other wrappers.
 */
package isvu.db.wrapper.izvjestaj;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.izvjestaj.IzvjestajBrStudStranciTmpTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajBrStudStranciTmp.
 */
public class IzvjestajBrStudStranciTmpWrapper extends RowWrapper {

	public IntegerField sifStudij;
	public IntegerField sifStudProgUpisnik;
	public SmallintField nastGodina;
	public CharField nazStudij;
	public CharField nacinIzvedbe;
	public CharField nazDrzava;
	/**
	 * clanEU is a CharField, so any test of it compares text and not a boolean.
	 */
	public CharField clanEU;
	public IntegerField broj;

	public IzvjestajBrStudStranciTmpWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajBrStudStranciTmpTable());

		// Nothing is added before these calls, so they see only the table's own columns.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * No constraint is taken because no parent is ever expanded.
	 */
	public IzvjestajBrStudStranciTmpWrapper() {
		this("izvjestajBrStudStranciTmp", null, null, null, null);
	}
}
