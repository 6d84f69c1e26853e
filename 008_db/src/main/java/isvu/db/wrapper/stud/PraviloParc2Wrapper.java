package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.PraviloParc2Table;
import isvu.db.wrapper.basic.NasProgSmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloParc2. Its parents nasProgSmjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloParc2Wrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;

	public NasProgSmjerWrapper nasProgSmjer;

	public PraviloParc2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloParc2Table());

		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPraviloParc2NasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloParc2Wrapper() {
		this("praviloParc2", null, null, null, null);
	}
}
