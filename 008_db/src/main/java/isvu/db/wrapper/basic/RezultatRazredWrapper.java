/*
 * Maps rezultatRazred onto a RowWrapper with forty-three scalar fields and up to fourteen optional
 * parent wrappers. Each parent is tested with continueExpand under its own field name in a fixed
 * order and attached under its own fkRezultatRazred key. Several parents share a wrapper class and
 * are told apart only by name and key. The QBEManager, references and default ordering are set up
 * after all fourteen checks. The only public short form takes a constraint, so a top-level caller
 * always states one, even if it is null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezultatRazredTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezultatRazred. Its parents smjer, smjerUpis, smjerUpis2, posStat,
 * centarVU, mjesto, narod, razDirUpis, skola, struka, temeljFin, temeljFinUpis, vrLista and drzava
 * are built only where the expand constraint allows, so each may stay null.
 */
public class RezultatRazredWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrRok;
	public IntegerField rbrPrijava;
	public CharField JMBG;
	public CharField bodDod;
	public CharField bodSreSk;
	public CharField bodTestUk;
	public CharField bodUkup;
	public CharField bodUlUkup;
	public DateField datRodj;
	public SmallintField godZavSkola;
	public CharField imeKandidat;
	public CharField imeMajka;
	public CharField imeOtac;
	public DecimalField iznSkolarina;
	public CharField koristiPosStat;
	public CharField oznCentarVU;
	public CharField oznDrzavaRodj;
	public CharField oznDrzavlj;
	public CharField plasRazred;
	public CharField postOznRodj;
	public CharField prezKandidat;
	public SmallintField rbrUlisti;
	public SmallintField sifNarod;
	public SmallintField sifPosStat;
	public SmallintField sifRazDirUpis;
	public IntegerField sifSkola;
	public SmallintField sifSmjerUpis;
	public SmallintField sifSmjerUpis2;
	public SmallintField sifStrukaZavSkola;
	public SmallintField sifTemeljFin;
	public SmallintField sifTemeljFinUpis;
	public IntegerField sifVrLista;
	public CharField spol;
	public CharField telKandidat;
	public CharField OIB;
	public CharField eMailKandidat;
	public CharField izvorPodataka;
	public IntegerField sifVUSmjerUpis;
	public IntegerField sifVUSmjerUpis2;
	public SmallintField sifProgIzobrazbe;

	/**
	 * smjer, smjerUpis and smjerUpis2 are three separate SmjerWrapper instances. Each is built and
	 * linked on its own, so any subset of them may be non-null.
	 */
	public SmjerWrapper smjer;
	public SmjerWrapper smjerUpis;
	public SmjerWrapper smjerUpis2;
	public PosStatWrapper posStat;
	public CentarVUWrapper centarVU;
	public MjestoWrapper mjesto;
	public NarodWrapper narod;
	public RazDirUpisWrapper razDirUpis;
	public SkolaWrapper skola;
	public StrukaWrapper struka;
	/**
	 * temeljFin and temeljFinUpis are two separate TemeljFinStudijWrapper instances, distinguished
	 * by name and by fkRezultatRazredTemeljFin versus fkRezultatRazredTemeljFinUpis.
	 */
	public TemeljFinStudijWrapper temeljFin;
	public TemeljFinStudijWrapper temeljFinUpis;
	public VrListaWrapper vrLista;
	public DrzavaWrapper drzava;

	public RezultatRazredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatRazredTable());

		// The fourteen checks below are independent. A constraint that allows only smjer builds
		// one SmjerWrapper and leaves the other thirteen parent fields null.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkRezultatRazredSmjer");
		}
		if (continueExpand("smjerUpis", constraint)) {
			// The continueExpand key is smjerUpis, not the class name, so a constraint can allow
			// this Smjer parent while refusing smjer or smjerUpis2.
			smjerUpis = new SmjerWrapper("smjerUpis", this, toolkit, connection, constraint);
			addParentWrapper(smjerUpis, "fkRezultatRazredSmjerUpis");
		}
		if (continueExpand("smjerUpis2", constraint)) {
			// Third SmjerWrapper, checked and linked under its own name smjerUpis2 and key
			// fkRezultatRazredSmjerUpis2.
			smjerUpis2 = new SmjerWrapper("smjerUpis2", this, toolkit, connection, constraint);
			addParentWrapper(smjerUpis2, "fkRezultatRazredSmjerUpis2");
		}
		if (continueExpand("posStat", constraint)) {
			posStat = new PosStatWrapper("posStat", this, toolkit, connection, constraint);
			addParentWrapper(posStat, "fkRezultatRazredPosStat");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkRezultatRazredCentarVU");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkRezultatRazredMjesto");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkRezultatRazredNarod");
		}
		if (continueExpand("razDirUpis", constraint)) {
			razDirUpis = new RazDirUpisWrapper("razDirUpis", this, toolkit, connection, constraint);
			addParentWrapper(razDirUpis, "fkRezultatRazredRazDirUpis");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkRezultatRazredSkola");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkRezultatRazredStruka");
		}
		if (continueExpand("temeljFin", constraint)) {
			// The first of two TemeljFinStudijWrapper parents. The one below uses the name
			// temeljFinUpis, so the constraint can decide each separately.
			temeljFin = new TemeljFinStudijWrapper("temeljFin", this, toolkit, connection, constraint);
			addParentWrapper(temeljFin, "fkRezultatRazredTemeljFin");
		}
		if (continueExpand("temeljFinUpis", constraint)) {
			temeljFinUpis = new TemeljFinStudijWrapper("temeljFinUpis", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinUpis, "fkRezultatRazredTemeljFinUpis");
		}
		if (continueExpand("vrLista", constraint)) {
			vrLista = new VrListaWrapper("vrLista", this, toolkit, connection, constraint);
			addParentWrapper(vrLista, "fkRezultatRazredVrLista");
		}
		if (continueExpand("drzava", constraint)) {
			// The last optional parent. Every parent gets this wrapper as its child and the same
			// constraint, so each may expand further under the same rules.
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkRezultatRazredDrzava");
		}

		// Comes after all fourteen optional blocks so the QBEManager, setReferences and
		// setDefaultOrderBy run against the final parent set. Placing it earlier would run them
		// before those parents are attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezultatRazredWrapper(RowWrapperExpandConstraint constraint) {
		// Builds a top-level wrapper under its own table name with no child, toolkit or
		// connection. Which of the fourteen parents appear depends entirely on the given
		// constraint.
		this("rezultatRazred", null, null, null, constraint);
	}
}
