package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.VrDodPodPrelazVUML2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrDodPodPrelazVUML2. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class VrDodPodPrelazVUML2Wrapper extends RowWrapperML {

	public IntegerField sifVrDodPodPrelazVU;
	public IntegerField sifVU;
	public CharField dodTekstPrelazVUML;

	public OrgJedWrapper orgJed;

	public VrDodPodPrelazVUML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDodPodPrelazVUML2Table());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrDodPodPrelazVUML2OrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrDodPodPrelazVUML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("vrDodPodPrelazVUML2", null, null, null, constraint);
	}

	public VrDodPodPrelazVUML2Wrapper() {
		this("vrDodPodPrelazVUML2", null, null, null, null);
	}
}
