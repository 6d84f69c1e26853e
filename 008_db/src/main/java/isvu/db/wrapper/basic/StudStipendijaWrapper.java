/*
 * Describes a studStipendija row and can link it to five parents: two OrgJedWrapper instances,
 * smjer, stud and vrStipe. Each parent is built only if continueExpand accepts its name, and is
 * registered under its own foreign key. The QBE manager, references and default order are set
 * after all of them. Besides the full constructor, only a no-argument one is offered.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudStipendijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table studStipendija. Its parents orgJedStipenditor, orgJedUstanova, smjer, stud and
 * vrStipe are built only where the expand constraint allows, so each may stay null.
 */
public class StudStipendijaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifStipenditor;
	public IntegerField sifUstanova;
	public IntegerField sifVrStipendija;

	public OrgJedWrapper orgJedStipenditor;
	public OrgJedWrapper orgJedUstanova;
	public SmjerWrapper smjer;
	public StudWrapper stud;
	public VrStipendijaWrapper vrStipe;

	public StudStipendijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStipendijaTable());

		// orgJedStipenditor and orgJedUstanova are separate OrgJedWrapper instances with distinct
		// names and foreign keys, so the constraint can expand one without the other.
		if (continueExpand("orgJedStipenditor", constraint)) {
			orgJedStipenditor = new OrgJedWrapper("orgJedStipenditor", this, toolkit, connection, constraint);
			addParentWrapper(orgJedStipenditor, "fkStudStipendijaOrgJedStipenditor");
		}
		if (continueExpand("orgJedUstanova", constraint)) {
			orgJedUstanova = new OrgJedWrapper("orgJedUstanova", this, toolkit, connection, constraint);
			addParentWrapper(orgJedUstanova, "fkStudStipendijaOrgJedUstanova");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudStipendijaSmjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudStipendijaStud");
		}
		// The field is named vrStipe while its type is VrStipendijaWrapper. The name given to
		// continueExpand and to the parent is vrStipe, so a constraint has to use that name.
		if (continueExpand("vrStipe", constraint)) {
			vrStipe = new VrStipendijaWrapper("vrStipe", this, toolkit, connection, constraint);
			addParentWrapper(vrStipe, "fkStudStipendijaVrStipe");
		}
		// This setup runs whether or not any of the five parents was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStipendijaWrapper() {
		this("studStipendija", null, null, null, null);
	}
}
