/*
 * Maps one iznosKorekcijaVrijednostECTSPPU row onto public fields: sifVU, sifProgramskiUgovor,
 * akGodina, vrKorekcija, minIznos and vrijednostKorekcija. When the expand constraint permits, it
 * links a single KorekcijaVrijednostECTSPPUWrapper parent under
 * fkIznosKorekcijaVrijednostECTSPPUKorekcijaVrijednostECTSPPU. Setup follows the shared order:
 * connection and child, table, optional parent, then QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IznosKorekcijaVrijednostECTSPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table iznosKorekcijaVrijednostECTSPPU. Its parents korekcijaVrijednostECTSPPU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IznosKorekcijaVrijednostECTSPPUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifProgramskiUgovor;
	public SmallintField akGodina;
	public SmallintField vrKorekcija;
	public SmallintField minIznos;
	public CharField vrijednostKorekcija;

	public KorekcijaVrijednostECTSPPUWrapper korekcijaVrijednostECTSPPU;

	public IznosKorekcijaVrijednostECTSPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IznosKorekcijaVrijednostECTSPPUTable());

		// The parent gets this wrapper as its child and the same constraint. If the check fails,
		// korekcijaVrijednostECTSPPU stays null.
		if (continueExpand("korekcijaVrijednostECTSPPU", constraint)) {
			korekcijaVrijednostECTSPPU = new KorekcijaVrijednostECTSPPUWrapper("korekcijaVrijednostECTSPPU", this, toolkit, connection, constraint);
			addParentWrapper(korekcijaVrijednostECTSPPU, "fkIznosKorekcijaVrijednostECTSPPUKorekcijaVrijednostECTSPPU");
		}

		// Left after the parent block so that the parent, when present, is attached before these
		// setup calls.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level wrapper that has no child, toolkit or connection and is controlled only by the
	 * given constraint.
	 */
	public IznosKorekcijaVrijednostECTSPPUWrapper(RowWrapperExpandConstraint constraint) {
		this("iznosKorekcijaVrijednostECTSPPU", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which reaches the continueExpand check for the single
	 * parent.
	 */
	public IznosKorekcijaVrijednostECTSPPUWrapper() {
		this("iznosKorekcijaVrijednostECTSPPU", null, null, null, null);
	}
}
