package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IznosKorekcijaVrijednostECTSPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table iznosKorekcijaVrijednostECTSPPU.
 */
public class IznosKorekcijaVrijednostECTSPPUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifProgramskiUgovor;
	public SmallintField akGodina;
	public DecimalField korekcijaVrijednostECTSPPU;
	public SmallintField vrKorekcija;
	public SmallintField minIznos;
	public CharField vrijednostKorekcija;

	public IznosKorekcijaVrijednostECTSPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IznosKorekcijaVrijednostECTSPPUTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IznosKorekcijaVrijednostECTSPPUWrapper(RowWrapperExpandConstraint constraint) {
		this("iznosKorekcijaVrijednostECTSPPU", null, null, null, constraint);
	}

	public IznosKorekcijaVrijednostECTSPPUWrapper() {
		this("iznosKorekcijaVrijednostECTSPPU", null, null, null, null);
	}
}
