/*
 * Maps one row of ispitGrupaIspitPov, an exam-group table with per-group student counts, onto
 * typed fields. The only optional join is orgJed.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.IspitGrupaIspitPovTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispitGrupaIspitPov. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IspitGrupaIspitPovWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	public IntegerField sifVU;
	public DateField datumRok;
	public CharField komentar;
	public CharField predmeti;
	public CharField vrstaIspita;
	public CharField objavRaspPismeni;
	public IntegerField raspStudIspitPov;
	public IntegerField ukStudIspitPov;

	public OrgJedWrapper orgJed;

	/**
	 * The wrapper has no computed columns. It only sets up its table, optionally joins orgJed, and
	 * then sets up query-by-example, references and the default order, in that sequence.
	 */
	public IspitGrupaIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitGrupaIspitPovTable());

		// If the constraint declines orgJed, the field stays null and no
		// fkIspitGrupaIspitPovOrgJed join is registered.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspitGrupaIspitPovOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The top-level instance is named ispitGrupa, not after its table. The other three exam-group
	 * wrappers use the same name, so code that looks wrappers up by name cannot tell these four
	 * apart.
	 */
	public IspitGrupaIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitGrupa", null, null, null, constraint);
	}
}
