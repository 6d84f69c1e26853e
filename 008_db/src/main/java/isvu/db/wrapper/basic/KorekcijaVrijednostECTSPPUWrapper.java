/*
 * Holds one korekcijaVrijednostECTSPPU row and may join programskiUgovorVU and orgJed as parents
 * through their foreign keys. Each parent is built with this wrapper as its child and the same
 * toolkit, connection and constraint. After both checks, the QBE manager, references and default
 * order are set, so they run once the parent set is fixed.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KorekcijaVrijednostECTSPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table korekcijaVrijednostECTSPPU. Its parents programskiUgovorVU, orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class KorekcijaVrijednostECTSPPUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifProgramskiUgovor;
	public SmallintField akGodina;
	public SmallintField vrKorekcija;

	public ProgramskiUgovorVUWrapper programskiUgovorVU;
	public OrgJedWrapper orgJed;

	public KorekcijaVrijednostECTSPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KorekcijaVrijednostECTSPPUTable());

		// Skipped when the constraint refuses the name, leaving the field null.
		if (continueExpand("programskiUgovorVU", constraint)) {
			programskiUgovorVU = new ProgramskiUgovorVUWrapper("programskiUgovorVU", this, toolkit, connection, constraint);
			addParentWrapper(programskiUgovorVU, "fkKorekcijaVrijednostECTSPPUProgramskiUgovorVU");
		}
		// Checked on its own, so orgJed can be present even when programskiUgovorVU is not, and
		// the reverse.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkKorekcijaVrijednostECTSPPUOrgJed");
		}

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
