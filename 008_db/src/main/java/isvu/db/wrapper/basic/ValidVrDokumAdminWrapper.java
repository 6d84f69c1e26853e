/*
 * Maps a row of validVrDokumAdmin, including a long text field, and can attach one parent,
 * vrDokumAdmin, under fkValidVrDokumAdminVrDokumAdmin when the constraint allows. Base setup and
 * the table come first, then the parent check, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ValidVrDokumAdminTable;

import java.sql.Connection;

/**
 * Row wrapper for table validVrDokumAdmin. Its parent vrDokumAdmin is built only where the expand
 * constraint allows, so it may stay null.
 */
public class ValidVrDokumAdminWrapper extends RowWrapper {

	public IntegerField sifValidVrDokumAdmin;
	public IntegerField sifVrDokumAdmin;
	public DateField validFrom;
	public LongvarcharField validationText;
	public SmallintField version;

	public VrDokumAdminWrapper vrDokumAdmin;

	public ValidVrDokumAdminWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ValidVrDokumAdminTable());

		if (continueExpand("vrDokumAdmin", constraint)) {
			// VrDokumAdminWrapper adds no parents of its own, so expansion along this branch ends
			// one level up.
			vrDokumAdmin = new VrDokumAdminWrapper("vrDokumAdmin", this, toolkit, connection, constraint);
			addParentWrapper(vrDokumAdmin, "fkValidVrDokumAdminVrDokumAdmin");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor, and it passes a null constraint; callers that need a
	 * constraint use the full constructor.
	 */
	public ValidVrDokumAdminWrapper() {
		this("validVrDokumAdmin", null, null, null, null);
	}
}
