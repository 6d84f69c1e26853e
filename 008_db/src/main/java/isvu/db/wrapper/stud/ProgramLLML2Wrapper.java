package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.ProgramLLML2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrProgramLLWrapper;
import isvu.db.wrapper.basic.VrRazmjenaWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table programLLML2. Its parents vrProgramLL, orgJed and vrRazmjena are built
 * only where the expand constraint allows, so each may stay null.
 */
public class ProgramLLML2Wrapper extends RowWrapperML {

	public SmallintField sifProgramLL;
	public CharField aktivanProgramLL;
	public CharField komentar;
	public CharField kratNazPotProgramLL;
	public CharField kratNazProgramLL;
	public IntegerField sifVU;
	public IntegerField sifVrProgramLL;
	public SmallintField sifVrRazmjena;
	public CharField studPrava;

	public VrProgramLLWrapper vrProgramLL;
	public OrgJedWrapper orgJed;
	public VrRazmjenaWrapper vrRazmjena;

	public ProgramLLML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramLLML2Table());

		if (continueExpand("vrProgramLL", constraint)) {
			vrProgramLL = new VrProgramLLWrapper("vrProgramLL", this, toolkit, connection, constraint);
			addParentWrapper(vrProgramLL, "fkProgramLLML2VrProgramLL");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkProgramLLML2OrgJed");
		}
		if (continueExpand("vrRazmjena", constraint)) {
			vrRazmjena = new VrRazmjenaWrapper("vrRazmjena", this, toolkit, connection, constraint);
			addParentWrapper(vrRazmjena, "fkProgramLLML2VrRazmjena");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ProgramLLML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("programLLML2", null, null, null, constraint);
	}

	public ProgramLLML2Wrapper() {
		this("programLLML2", null, null, null, null);
	}
}
