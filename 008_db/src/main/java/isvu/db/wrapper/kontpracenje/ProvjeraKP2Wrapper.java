package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.kontpracenje.ProvjeraKP2Table;
import isvu.db.wrapper.basic.VrProvjeraWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table provjeraKP.
 */
public class ProvjeraKP2Wrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public CharField opisProvjera;
	public DateField datumProvjera;
	public DecimalField maxBrojBod;
	public CharField explPrijava;
	public CharField objavaRezProvjera;
	public CharField nastavnikZaRasp;
	public TimestampField vrijemePrijavaProvjeraDo;
	public TimestampField vrijemeOdjavaProvjeraDo;
	public SmallintField akGodina2;
	public IntegerField brojStud;

	public IzvPredSemAGWrapper izvPredSemAG;
	public VrProvjeraWrapper vrProvjera;

	public ProvjeraKP2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProvjeraKP2Table());

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		brojStud = new IntegerField(this, "brojStud", "", "", "#####0", 6, false, true);
		brojStud.setSqlExpressionSubquery("(SELECT COUNT(*) FROM moguciKandidatProvjeraKP p WHERE p.sifPred = --table--.sifPred AND p.rbrIzvedba = --table--.rbrIzvedba AND p.rbrElUstNast = --table--.rbrElUstNast AND p.akGodina = --table--.akGodina AND p.sifVrProvjera = --table--.sifVrProvjera AND p.rbrVrProvjera = --table--.rbrVrProvjera AND p.rbrOdrzProvjera = --table--.rbrOdrzProvjera)");
		addWrapperField(brojStud);

		if (continueExpand("izvPredSemAG", constraint)) {
			izvPredSemAG = new IzvPredSemAGWrapper("izvPredSemAG", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAG, "fkProvjeraKP2IzvPredSemAG");
		}

		if (continueExpand("vrProvjera", constraint)) {
			vrProvjera = new VrProvjeraWrapper("vrProvjera", this, toolkit, connection, constraint);
			addParentWrapper(vrProvjera, "fkProvjeraKP2VrProvjera");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ProvjeraKP2Wrapper(String name) {
		this(name, null, null, null, null);
	}

	public ProvjeraKP2Wrapper(RowWrapperExpandConstraint constraint) {
		this("provjeraKP2", null, null, null, constraint);
	}

	public ProvjeraKP2Wrapper() {
		this("provjeraKP2", null, null, null, null);
	}

	public ProvjeraKP2Wrapper(DatabaseToolkit toolkit, Connection connection) {
		this("provjeraKP2", null, toolkit, connection, null);
	}
}
