/*
 * Maps one terminProvjeraKP row, identified by sifTerminProvjeraKP and carrying the seven check
 * columns among its others. Three extra fields are added. Two are SQL counts: students placed on
 * this term, and candidates for the whole held check. The third, raspStudTerminProvjeraKP, has no
 * SQL. The parents provjeraKP, dvorana and osoba are built only when the expand constraint allows
 * and are joined through their named foreign keys.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.kontpracenje.TerminProvjeraKPTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table terminProvjeraKP.
 */
public class TerminProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifTerminProvjeraKP;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public DateField datumTerminProvjera;
	public TimestampField satIspitOdProvjera;
	public TimestampField satIspitDoProvjera;
	public IntegerField sifDvorana;
	public CharField opisMjestoProvjera;
	public CharField oznOsobaProvjera;
	public CharField opisTerminProvjera;
	public CharField objavaRaspProvjera;
	public SmallintField ukStudTerminProvjeraKP;
	public IntegerField ukStudProvjeraKP;
	public SmallintField raspStudTerminProvjeraKP;

	public ProvjeraKPWrapper provjeraKP;
	public DvoranaWrapper dvorana;
	public OsobaWrapper osoba;

	public TerminProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminProvjeraKPTable());

		ukStudTerminProvjeraKP = new SmallintField(this, "ukStudTerminProvjeraKP", "", "", "###0", 4, false, true);
		// Counts the studRaspProvjeraKP rows that point at this term. A term with nobody placed on
		// it reads 0, not NULL.
		ukStudTerminProvjeraKP.setSqlExpressionSubquery("(SELECT COUNT(*) FROM studRaspProvjeraKP s WHERE s.sifTerminProvjeraKP = --table--.sifTerminProvjeraKP)");
		addWrapperField(ukStudTerminProvjeraKP);

		ukStudProvjeraKP = new IntegerField(this, "ukStudProvjeraKP", "", "", "#####0", 6, false, true);
		// The same seven-column candidate count as brojStud in ProvjeraKP2Wrapper, so every term
		// of one held check shows the same number. For example, two terms of a check with 40
		// candidates both read 40, while their ukStudTerminProvjeraKP values may read 25 and 15.
		ukStudProvjeraKP.setSqlExpressionSubquery("(SELECT COUNT(*) FROM moguciKandidatProvjeraKP p WHERE p.sifPred = --table--.sifPred AND p.rbrIzvedba = --table--.rbrIzvedba AND p.rbrElUstNast = --table--.rbrElUstNast AND p.akGodina = --table--.akGodina AND p.sifVrProvjera = --table--.sifVrProvjera AND p.rbrVrProvjera = --table--.rbrVrProvjera AND p.rbrOdrzProvjera = --table--.rbrOdrzProvjera)");
		addWrapperField(ukStudProvjeraKP);

		raspStudTerminProvjeraKP = new SmallintField(this, "raspStudTerminProvjeraKP", "", "", "###0", 4, false, true);
		// No SQL expression is set for this field here, so it holds only what the code using the
		// wrapper puts into it.
		addWrapperField(raspStudTerminProvjeraKP);

		if (continueExpand("provjeraKP", constraint)) {
			// This parent also brings in ProvjeraKPWrapper's akGodina2 and its own parents, under
			// the same constraint.
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkTerminProvjeraKPProvjeraKP");
		}

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminProvjeraKPDvorana");
		}

		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkTerminProvjeraKPOsoba");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TerminProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public TerminProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("terminProvjeraKP", null, null, null, constraint);
	}

	public TerminProvjeraKPWrapper() {
		this("terminProvjeraKP", null, null, null, null);
	}

	public TerminProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("terminProvjeraKP", null, toolkit, connection, null);
	}
}
