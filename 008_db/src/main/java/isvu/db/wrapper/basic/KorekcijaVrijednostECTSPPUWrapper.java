package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KorekcijaVrijednostECTSPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table korekcijaVrijednostECTSPPU.
 */
public class KorekcijaVrijednostECTSPPUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifProgramskiUgovor;
	public SmallintField akGodina;
	public CharField orgJed;
	public CharField programskiUgovorVU;
	public SmallintField vrKorekcija;

	public KorekcijaVrijednostECTSPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KorekcijaVrijednostECTSPPUTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KorekcijaVrijednostECTSPPUWrapper(RowWrapperExpandConstraint constraint) {
		this("korekcijaVrijednostECTSPPU", null, null, null, constraint);
	}

	public KorekcijaVrijednostECTSPPUWrapper() {
		this("korekcijaVrijednostECTSPPU", null, null, null, null);
	}
}
