/*
 * Maps rows of diplStud onto typed fields and attaches up to ten parents, among them two
 * OsobaUstWrapper instances, osobaUst and osobaUst2, kept apart by name and foreign key. Unlike
 * the other wrappers here, it builds a fixed constraint, cycle, and puts it in place of a null
 * constraint, so every parent below receives it. When the caller supplies a constraint of its own,
 * predZaDiplStud is still tested against cycle as well. Field setup, query-by-example, references
 * and ordering follow the same fixed order as elsewhere.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplStudTable;
import isvu.db.wrapper.basic.DiplRokWrapper;
import isvu.db.wrapper.basic.JezikKatWrapper;
import isvu.db.wrapper.basic.OcjenaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStud. Its parents studStudijVU, diplRok, znanstvenoPodrucje,
 * diplTemaPrijedlogSmjer, predZaDiplStud, osobaUst, osobaUst2, jezikKat, najUzaOrgJed and ocjena
 * are built only where the expand constraint allows, so each may stay null.
 */
public class DiplStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public IntegerField sifPred;
	public CharField nazPred;
	public DateField datumDiplRok;
	public CharField kratOcjenaDiplRadZaVU;
	public CharField oznOsoba;
	public SmallintField rbrDiplZadatak;
	public SmallintField rbrTema;
	public CharField ulogaOsoba2;
	public DateField datumDodjelaTema;
	public SmallintField sifOcjenaDiplRad;
	public DateField datumPredajaRad;
	public CharField oznJezikRad;
	public DateField datumDiplZadatak;
	public CharField napomenaDiplRad;
	public CharField oznOsoba2;
	public IntegerField sifZnanstvenoPodrucje;
	public CharField kratPred;
	public DecimalField ECTSBodUkupno;
	public CharField brDokum;
	public DateField datPravaDo;
	public DateField datZavrsetakStudij;
	public DecimalField prosjekOcjenaZaStudij;
	public SmallintField sifVrDokum;
	public DecimalField ukOcjenaStudij;
	public CharField oznJezikKat;

	public StudStudijVUWrapper studStudijVU;
	public DiplRokWrapper diplRok;
	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
	public DiplTemaPrijedlogSmjerWrapper diplTemaPrijedlogSmjer;
	public PredWrapper predZaDiplStud;
	public OsobaUstWrapper osobaUst;
	public OsobaUstWrapper osobaUst2;
	public JezikKatWrapper jezikKat;
	public OrgJedWrapper najUzaOrgJed;
	public OcjenaWrapper ocjena;

	/**
	 * childWrapper is null when this wrapper is built on its own. DiplStudObranaWrapper passes
	 * itself here when it expands diplStud.
	 */
	public DiplStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudTable());

		// The tree of parents repeats itself below predZaDiplStud, genOrgJed, nadOrgJed, matOrgJed,
		// osobaIzmjena, vrZnanstvenoPodrucje and skolaPreth; only their first level is built, also
		// under a caller's constraint, so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//predZaDiplStud/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*|//osobaIzmjena/*|//vrZnanstvenoPodrucje/*|//skolaPreth/*");
		// Reassigning the parameter means every parent built below gets cycle instead of null and
		// hands it on further. With a caller's constraint, that one is passed on instead, and
		// cycle then applies only to the predZaDiplStud test.
		if (constraint == null) {
			constraint = cycle;
		}
		// Only predZaDiplStud is checked against cycle a second time; the other nine parents
		// follow the caller's constraint alone when one is given.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkDiplStudStudStudijVU");
		}
		if (continueExpand("diplRok", constraint)) {
			diplRok = new DiplRokWrapper("diplRok", this, toolkit, connection, constraint);
			addParentWrapper(diplRok, "fkDiplStudDiplRok");
		}
		if (continueExpand("znanstvenoPodrucje", constraint)) {
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, toolkit, connection, constraint);
			addParentWrapper(znanstvenoPodrucje, "fkDiplStudZnanstvenoPodrucje");
		}
		if (continueExpand("diplTemaPrijedlogSmjer", constraint)) {
			diplTemaPrijedlogSmjer = new DiplTemaPrijedlogSmjerWrapper("diplTemaPrijedlogSmjer", this, toolkit, connection, constraint);
			addParentWrapper(diplTemaPrijedlogSmjer, "fkDiplStudDiplTemaPrijedlogSmjer");
		}
		// Both tests must pass: the caller's constraint can forbid predZaDiplStud, and so can
		// cycle. PredWrapper still receives constraint, which is cycle only when the caller passed
		// null.
		if (continueExpand("predZaDiplStud", constraint) && continueExpand("predZaDiplStud", cycle)) {
			predZaDiplStud = new PredWrapper("predZaDiplStud", this, toolkit, connection, constraint);
			addParentWrapper(predZaDiplStud, "fkDiplStudPredZaDiplStud");
		}
		// osobaUst and osobaUst2 are the same wrapper class under different names and foreign
		// keys, so each has its own fields and is expanded or skipped on its own.
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkDiplStudOsobaUst");
		}
		if (continueExpand("osobaUst2", constraint)) {
			osobaUst2 = new OsobaUstWrapper("osobaUst2", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst2, "fkDiplStudOsobaUst2");
		}
		if (continueExpand("jezikKat", constraint)) {
			jezikKat = new JezikKatWrapper("jezikKat", this, toolkit, connection, constraint);
			addParentWrapper(jezikKat, "fkDiplStudJezikKat");
		}
		if (continueExpand("najUzaOrgJed", constraint)) {
			najUzaOrgJed = new OrgJedWrapper("najUzaOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(najUzaOrgJed, "fkDiplStudNajUzaOrgJed");
		}
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkDiplStudOcjena");
		}

		// These run last, after all ten parents, so any new parent must be added above.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * A caller's constraint replaces cycle for every parent except the predZaDiplStud test.
	 */
	public DiplStudWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStud", null, null, null, constraint);
	}

	/**
	 * With no constraint given, cycle governs the whole tree.
	 */
	public DiplStudWrapper() {
		this("diplStud", null, null, null, null);
	}
}
