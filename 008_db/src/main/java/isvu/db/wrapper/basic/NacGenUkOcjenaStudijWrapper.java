/*
 * Maps a nacGenUkOcjenaStudij row with the single column sifNacGenUkOcjenaStudij and no parents,
 * so the constraint argument is accepted but not consulted by this class. Only the full
 * constructor exists, so every caller supplies the wrapper name itself.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NacGenUkOcjenaStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table nacGenUkOcjenaStudij.
 */
public class NacGenUkOcjenaStudijWrapper extends RowWrapper {

	public SmallintField sifNacGenUkOcjenaStudij;

	public NacGenUkOcjenaStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NacGenUkOcjenaStudijTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
}
