package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PraviloParcPlusTempTable;
import isvu.db.wrapper.basic.NasProgSmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloParcPlusTemp. Its parents nasProgSmjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PraviloParcPlusTempWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;

	public NasProgSmjerWrapper nasProgSmjer;

	public PraviloParcPlusTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloParcPlusTempTable());

		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPraviloParcPlusTempNasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloParcPlusTempWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloParcPlusTemp", null, null, null, constraint);
	}
}
