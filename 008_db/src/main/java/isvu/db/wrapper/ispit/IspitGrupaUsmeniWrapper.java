/*
 * Maps one row of ispitGrupaUsmeni, the oral-exam group, onto typed fields. Beside the counts
 * raspStudUsmeni and ukStudUsmeni it has three character columns, ispitPovStud, oslStudPismeni and
 * oslStudUsmeni. It optionally joins orgJed.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.IspitGrupaUsmeniTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispitGrupaUsmeni. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IspitGrupaUsmeniWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	public IntegerField sifVU;
	public DateField datumRok;
	public CharField komentar;
	public CharField predmeti;
	public CharField vrstaIspita;
	public CharField ispitPovStud;
	public CharField oslStudPismeni;
	public CharField oslStudUsmeni;
	public IntegerField raspStudUsmeni;
	public IntegerField ukStudUsmeni;

	public OrgJedWrapper orgJed;

	/**
	 * The wrapper has no computed columns and no flags. It only optionally joins orgJed and then
	 * finishes the standard setup, in the same order as the other group wrappers.
	 */
	public IspitGrupaUsmeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitGrupaUsmeniTable());

		// If the constraint rejects orgJed, no foreign key join fkIspitGrupaUsmeniOrgJed is
		// registered and the field stays null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspitGrupaUsmeniOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The top-level instance is named ispitGrupa, like the other group wrappers, not
	 * ispitGrupaUsmeni.
	 */
	public IspitGrupaUsmeniWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitGrupa", null, null, null, constraint);
	}
}
