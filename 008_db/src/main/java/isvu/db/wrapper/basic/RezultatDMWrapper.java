/*
 * Maps rows of a candidate-result table onto typed fields covering personal data, residence,
 * school, chosen study tracks, status and financing. The constructor sets toolkit, connection and
 * child and the table, then attaches up to fifteen parent wrappers, each gated by the expand
 * constraint and linked by its own foreign-key name. It then adds two virtual tuition fields whose
 * SQL depends on a global pre-euro flag read once per construction, and finally sets up the QBE
 * manager, references and default order. The other constructors delegate with a default name or
 * nulls.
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
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.basic.RezultatDMTable;

import java.sql.Connection;

public class RezultatDMWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrRok;
	public SmallintField sifSmjer;
	public IntegerField rbrPrijava;
	public CharField izvorPodataka;
	public CharField prezKandidat;
	public CharField imeKandidat;
	public CharField JMBG;
	public CharField OIB;
	public CharField telKandidat;
	public CharField emailKandidat;
	public CharField imeMajka;
	public CharField prezMajka;
	public CharField imeOtac;
	public CharField prezOtac;
	public CharField spol;
	public DateField datRodj;
	public CharField oznDrzavaRodj;
	public CharField postOznRodj;
	public CharField oznDrzavaPreb;
	public CharField postOznPreb;
	public CharField ulicaBrPreb;
	public CharField oznDrzavlj;
	public SmallintField sifNarod;
	public IntegerField sifSkola;
	public DecimalField prosjekZavSkola;
	public SmallintField sifStrukaZavSkola;
	public SmallintField sifProgIzobrazbe;
	public SmallintField godZavSkola;
	public CharField nazIzvodjac;
	public IntegerField sifVUSmjerUpis;
	public SmallintField sifSmjerUpis;
	public IntegerField sifVUSmjerUpis2;
	public SmallintField sifSmjerUpis2;
	public SmallintField sifPosStat;
	public CharField koristiPosStat;
	public SmallintField sifTemeljFin;
	public SmallintField sifTemeljFinUpis;
	public CharField oznCentarVU;
	public SmallintField sifRazDirUpis;
	public DecimalField iznSkolarina;
	public DecimalField iznSkolarinaKN;
	public DecimalField iznSkolarinaEUR;
	public IntegerField sifUcenik;

	/**
	 * Three of these are SmjerWrapper and two are MjestoWrapper, and likewise two for financing;
	 * they differ only by name and foreign key, so each one joins through a different column set.
	 */
	public SmjerWrapper smjer;
	public SmjerWrapper smjerUpis;
	public SmjerWrapper smjerUpis2;
	public MjestoWrapper mjesto;
	public MjestoWrapper mjestoPreb;
	public DrzavaWrapper drzava;
	public NarodWrapper narod;
	public SkolaWrapper skola;
	public PosStatWrapper posStat;
	public TemeljFinStudijWrapper temeljFin;
	public TemeljFinStudijWrapper temeljFinUpis;
	public StrukaWrapper struka;
	public CentarVUWrapper centarVU;
	public RazDirUpisWrapper razDirUpis;
	public ProgIzobrazbeWrapper progIzobrazbe;

	
	public RezultatDMWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint expandConstraint) {
		super(name);
		
		setDatabaseToolkitAndConnection(tools, con);
		setChildWrapper(childWrapper);
		
		setTable(new RezultatDMTable());
		
		// Each key is checked separately, so a constraint can expand, for example, smjerUpis while
		// leaving smjer and smjerUpis2 null.
		if(continueExpand("smjer", expandConstraint)) {
			smjer = new SmjerWrapper("smjer", this, tools, con, expandConstraint);
			addParentWrapper(smjer, "fkRezultatDMSmjer");
		}
		// The wrapper name "smjerUpis" must match the constraint key, or nested expansion under it
		// will not line up.
		if(continueExpand("smjerUpis", expandConstraint)) {
			smjerUpis = new SmjerWrapper("smjerUpis", this, tools, con, expandConstraint);
			addParentWrapper(smjerUpis, "fkRezultatDMSmjerUpis");
		}
		if(continueExpand("smjerUpis2", expandConstraint)) {
			smjerUpis2 = new SmjerWrapper("smjerUpis2", this, tools, con, expandConstraint);
			addParentWrapper(smjerUpis2, "fkRezultatDMSmjerUpis2");
		}
		if(continueExpand("mjesto", expandConstraint)) {
			mjesto = new MjestoWrapper("mjesto", this, tools, con, expandConstraint);
			addParentWrapper(mjesto, "fkRezultatDMMjesto");
		}
		if(continueExpand("mjestoPreb", expandConstraint)) {
			mjestoPreb = new MjestoWrapper("mjestoPreb", this, tools, con, expandConstraint);
			addParentWrapper(mjestoPreb, "fkRezultatDMMjestoPreb");
		}
		if(continueExpand("drzava", expandConstraint)) {
			drzava = new DrzavaWrapper("drzava", this, tools, con, expandConstraint);
			addParentWrapper(drzava, "fkRezultatDMDrzava");
		}
		if(continueExpand("narod", expandConstraint)) {
			narod = new NarodWrapper("narod", this, tools, con, expandConstraint);
			addParentWrapper(narod, "fkRezultatDMNarod");
		}
		if(continueExpand("skola", expandConstraint)) {
			skola = new SkolaWrapper("skola", this, tools, con, expandConstraint);
			addParentWrapper(skola, "fkRezultatDMSkola");
		}
		if(continueExpand("posStat", expandConstraint)) {
			posStat = new PosStatWrapper("posStat", this, tools, con, expandConstraint);
			addParentWrapper(posStat, "fkRezultatDMPosStat");
		}
		if(continueExpand("temeljFin", expandConstraint)) {
			temeljFin = new TemeljFinStudijWrapper("temeljFin", this, tools, con, expandConstraint);
			addParentWrapper(temeljFin, "fkRezultatDMTemeljFin");
		}
		if(continueExpand("temeljFinUpis", expandConstraint)) {
			temeljFinUpis = new TemeljFinStudijWrapper("temeljFinUpis", this, tools, con, expandConstraint);
			addParentWrapper(temeljFinUpis, "fkRezultatDMTemeljFinUpis");
		}
		if(continueExpand("struka", expandConstraint)) {
			struka = new StrukaWrapper("struka", this, tools, con, expandConstraint);
			addParentWrapper(struka, "fkRezultatDMStruka");
		}
		if(continueExpand("centarVU", expandConstraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, tools, con, expandConstraint);
			addParentWrapper(centarVU, "fkRezultatDMCentarVU");
		}
		if(continueExpand("razDirUpis", expandConstraint)) {
			razDirUpis = new RazDirUpisWrapper("razDirUpis", this, tools, con, expandConstraint);
			addParentWrapper(razDirUpis, "fkRezultatDMRazDirUpis");
		}
		if(continueExpand("progIzobrazbe", expandConstraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, tools, con, expandConstraint);
			addParentWrapper(progIzobrazbe, "fkRezultatDMProgIzobrazbe");
		}
		
		
		// ------------------------------------------------
		boolean prijeEura = DevApplication.isPrijeEura();
		// Marked as a virtual, non-key field, so its value comes from the SQL expression set below
		// and not from a stored column.
		iznSkolarinaKN = new DecimalField (	this,	
											"iznSkolarinaKN",	
											"",	
											"",	
											"####0.00",	
											7, 	
											2,
											false, 	// is Key
											true); 	// is Virtual
		
		// Before the euro the stored amount is already in kuna and is used as is.
		if ( prijeEura ){
			iznSkolarinaKN.setSqlExpressionSubquery("--table--.iznSkolarina");
		}
		else{
			// After the switch the stored amount is converted from the currency recorded for the
			// row's academic year into kuna by getIznosUValuti.
			iznSkolarinaKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznSkolarina, getOznValutaAkGodina (--table--.akGodina), 'kn')");
		}
		addWrapperField (iznSkolarinaKN);


		iznSkolarinaEUR = new DecimalField (	this,	
				"iznSkolarinaEUR",	
				"",	
				"",	
				"####0.00",	
				7, 	
				2,
				false, 	// is Key
				true); 	// is Virtual

		
		// Before the euro the amount is converted from kuna to euro. For example, a stored 5000 is
		// passed as getIznosUValuti(5000, 'kn', 'eur').
		if ( prijeEura ){
			iznSkolarinaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznSkolarina, 'kn', 'eur')");
		}
		else{
			// After the switch both fields share the same source-currency lookup by akGodina and
			// differ only in the target currency.
			iznSkolarinaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznSkolarina, getOznValutaAkGodina (--table--.akGodina), 'eur')");
		}
		// Both virtual fields are registered before setReferences and the QBE manager run, so they
		// take part like stored fields.
		addWrapperField (iznSkolarinaEUR);

		setQBEManager(new QBEManager(this));
		
		setReferences();
		// Default ordering is applied last, after every field and parent exists.
		setDefaultOrderBy();
	}    // Konstruktor RezultatDMWrapper	
	
	// premostavanje
	public RezultatDMWrapper(String name) {
		// Passes nulls for child, toolkit, connection and constraint.
		this(name, null, null, null, null);
	}
	
	// premostavanje
	public RezultatDMWrapper(RowWrapperExpandConstraint ec) {
		this("rezultatDM", null, null, null, ec);
	}	
	
	// premostavanje
	public RezultatDMWrapper() {
		this("rezultatDM", null, null, null, null);
	}
	
	// premostavanje
	public RezultatDMWrapper(DatabaseToolkit tools, Connection con) {
		this("rezultatDM", null, tools, con, null);				
	}
		
	public RezultatDMWrapper(DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint ec) {
		this("rezultatDM", null, tools, con, ec);			
	}
	
	
}
